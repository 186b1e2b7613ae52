package com.didichuxing.upgrade.config;

/**
 * The texts and icon of the upgrade notifications, set by the host before a download starts; with
 * none set, no notification is shown.
 */
public class NotifyProvider {

    /**
     * Volatile, so a value set on one thread is seen by readers on others at once; null, the
     * default, means no notification.
     */
    public static volatile NotifyTexts texts;

    /**
     * Immutable: replace texts as a whole rather than editing it.
     */
    public static class NotifyTexts {
        private final int smallIcon;
        private final String ticker;
        private final String title;
        private final String text;

        public NotifyTexts(int smallIcon, String ticker, String title, String text) {
            this.smallIcon = smallIcon;
            this.ticker = ticker;
            this.title = title;
            this.text = text;
        }

        public int getSmallIcon() {
            return smallIcon;
        }

        public String getTicker() {
            return ticker;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
