#!/bin/sh
# Copies src/main/java, less the paths listed in not-built.txt, to target/src; unpacks the AAR dependencies
# (copied to target/aar) into target/classes; builds R and the resource APK with aapt.
set -e
cd "$(dirname "$0")"
rm -rf target/src; mkdir -p target/src target/classes target/generated-sources/r
cp -r src/main/java/. target/src/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' not-built.txt | while read -r p; do if [ -n "$p" ]; then rm -f "target/src/${p#src/main/java/}"; fi; done
# SPI: each class marked @ServiceProvider(X) is listed under META-INF/services/<X's full name>, as the SPI
# framework's annotation processor would list it; com.didichuxing.foundation.spi.ServiceLoader reads the lists.
rm -rf target/classes/META-INF/services; mkdir -p target/classes/META-INF/services
grep -rl '@ServiceProvider(' target/src | while read -r f; do
  pkg=$(sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
  api=$(tr '\n' ' ' < "$f" | sed -n 's/.*@ServiceProvider( *\(value *= *\)\{0,1\}\([A-Za-z0-9_.]*\)\(\.class\|::class\).*/\2/p')
  cls=$(tr '\n' ' ' < "$f" | sed -n 's/.*@ServiceProvider([^)]*)[^{]*\(class\|object\) \([A-Za-z0-9_]*\).*/\2/p')
  full=$(sed -n "s/^import \([A-Za-z0-9_.]*\.$api\);\{0,1\}[[:space:]]*$/\1/p" "$f" | head -1)
  echo "$pkg.$cls" >> "target/classes/META-INF/services/${full:-$pkg.$api}"
done
S=""; P=""
for a in target/aar/*.aar; do
  d="${a%.aar}"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -q -o "../../$d/classes.jar")
  if [ -d "$d/res" ]; then
    # aapt reads ids declared as <item type="id">, not as <id>
    find "$d/res" -name 'values*.xml' -exec sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
    S="$S -S $d/res"
  fi
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
# every package whose R the code names and that has no hand-written R.java
R_PACKAGES=com.didi.casper.core:com.didi.sdk.business.core.carstatus:com.didi.sdk.business.core.dispatch:com.didi.sdk.business.core.home
R_PACKAGES=$R_PACKAGES:com.didi.sdk.business.core.hotmap:com.didi.sdk.business.core.modesettings:com.didi.sdk.business.view
R_PACKAGES=$R_PACKAGES:com.didi.sdk.tools.widgets:com.didichuxing.upgrade:com.kf.universal.pay.onecar:com.sdk.address
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay \
  --extra-packages "${P#:}:$R_PACKAGES" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
