/*
 * Builds an ANR report: the constructor stores a "lag" entry of 1 and the ANR file type, then
 * callers add text under "at" or attach collected data.
 */
package com.didichuxing.mas.sdk.quality.report.event;

import com.didichuxing.mas.sdk.quality.report.collector.DataCollector;
import com.didichuxing.mas.sdk.quality.report.utils.FileType;

public class AnrReporter extends ReporterBase {
  public AnrReporter() {
    writeEntry("lag", 1);
    setFileType(FileType.ANR);
  }

  public void setFileType(String name) {
    assignFileType(name);
  }

  public void reportText(String text) {
    writeEntry("at", text);
  }

  public void reportCollectedData() {
    final String text = DataCollector.collect(2500L);
    // getBytes() encodes with the platform default charset.
    reportBytes(text.getBytes());
  }
}
