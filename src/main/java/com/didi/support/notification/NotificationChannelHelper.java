/*
 * Lazily registers five Android 8.0+ notification channels and returns their ids. Each public
 * getter first runs its private create method, which caches a shared NotificationManager and then,
 * on Oreo or later, builds the channel once per process behind a static flag before the fixed id
 * is returned. isChannelBlocked and showNotification read that same cached manager, so they have
 * no effect until some getter has run with a Context. Channel names come from this module's string
 * resources, and importance differs per channel.
 */
package com.didi.support.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.peltelin.driver.util.ServiceUtil;

/**
 * @Description Notification Channel 创建工具类，用于激活 Android 8.0 机型下的 Notification Channel 功能
 */
public class NotificationChannelHelper {

    /**
     * The system identifies a channel by this string, so changing an id registers a new channel
     * instead of renaming the old one.
     */
    private static final String newMessageChannelId = "notification_channel_new_message";
    private static final String businessChannelId = "notification_channel_business";
    private static final String foregroundServiceChannelId =
            "notification_channel_foreground_service";
    private static final String upgradeDownloadChannelId = "notification_channel_upgrade_download";
    private static final String otherChannelId = "notification_channel_other";

    /**
     * Set after each channel is registered so later getter calls skip the system call; they start
     * false in every new process, so the channel is registered again after a restart.
     */
    private static boolean newMessageChannelCreated;
    private static boolean businessChannelCreated;
    private static boolean foregroundServiceChannelCreated;
    private static boolean upgradeDownloadChannelCreated;
    private static boolean otherChannelCreated;

    /**
     * Set by the first ensureNotificationManager call and kept for the life of the process, even
     * when later calls pass a different Context.
     */
    private static NotificationManager notificationManager;

    /**
     * The channel is registered before the id is returned, so a caller can post to it at once;
     * below Android 8.0 nothing is registered but the same id is still returned.
     */
    public static String getNewMessageChannelId(Context context) {
        createNewMessageChannel(context);
        return newMessageChannelId;
    }

    public static String getBusinessChannelId(Context context) {
        createBusinessChannel(context);
        return businessChannelId;
    }

    public static String getForegroundServiceChannelId(Context context) {
        createForegroundServiceChannel(context);
        return foregroundServiceChannelId;
    }

    public static String getUpgradeDownloadChannelId(Context context) {
        createUpgradeDownloadChannel(context);
        return upgradeDownloadChannelId;
    }

    public static String getOtherChannelId(Context context) {
        createOtherChannel(context);
        return otherChannelId;
    }

    /**
     * The lookup runs only while the cache is null, so if it yields null it is retried on the next
     * call.
     */
    private static void ensureNotificationManager(Context context) {
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) ServiceUtil.getSystemService(context,
                            Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Returns true only on Android 8.0+, after a getter has cached the manager, for an existing
     * channel with importance NONE, for example one the user switched off in settings; an
     * unregistered id gives a null channel and therefore false.
     */
    public static boolean isChannelBlocked(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                NotificationChannel notificationChannel =
                        notificationManager.getNotificationChannel(channelId);
                if (notificationChannel != null
                        && notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * If no getter has run yet, the manager is null and the notification is silently not posted.
     */
    public static void showNotification(int notificationId,
                                        Notification notification) {
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    // 新消息、推送通知类型
    @TargetApi(Build.VERSION_CODES.O)
    private static void createNewMessageChannel(Context context) {
        // The manager is cached before the version check, so showNotification also works below
        // Android 8.0 once a getter has run.
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Because the flag is checked together with the manager, a failed lookup leaves the
            // flag false and the next call tries again.
            if (notificationManager != null && !newMessageChannelCreated) {
                NotificationChannel newMessageChannel = new NotificationChannel(newMessageChannelId,
                        context.getString(R.string.support_notification_new_message),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(newMessageChannel);
                newMessageChannelCreated = true;
            }
        }
    }

    // 业务通知类型
    @TargetApi(Build.VERSION_CODES.O)
    private static void createBusinessChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && !businessChannelCreated) {
                // High importance makes this the only channel here whose notifications can appear
                // as heads-up.
                NotificationChannel businessChannel = new NotificationChannel(businessChannelId,
                        context.getString(R.string.support_notification_business),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(businessChannel);
                businessChannelCreated = true;
            }
        }
    }

    // 前台服务通知类型
    @TargetApi(Build.VERSION_CODES.O)
    private static void createForegroundServiceChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && !foregroundServiceChannelCreated) {
                // Low importance: notifications appear without sound.
                NotificationChannel foregroundServiceChannel =
                        new NotificationChannel(foregroundServiceChannelId,
                                context.getString(R.string.support_notification_foreground_service),
                                NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(foregroundServiceChannel);
                foregroundServiceChannelCreated = true;
            }
        }
    }

    // 升级包下载通知类型
    @TargetApi(Build.VERSION_CODES.O)
    private static void createUpgradeDownloadChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && !upgradeDownloadChannelCreated) {
                NotificationChannel upgradeDownloadChannel =
                        new NotificationChannel(upgradeDownloadChannelId,
                                context.getString(R.string.support_notification_upgrade_download),
                                NotificationManager.IMPORTANCE_DEFAULT);
                // Lights, vibration and sound (null Uri and attributes) are all turned off, so
                // posts to this channel are silent even though its importance is default.
                upgradeDownloadChannel.enableLights(false);
                upgradeDownloadChannel.enableVibration(false);
                upgradeDownloadChannel.setSound(null, null);
                notificationManager.createNotificationChannel(upgradeDownloadChannel);
                upgradeDownloadChannelCreated = true;
            }
        }
    }

    // 其它不便分类的通知类型
    @TargetApi(Build.VERSION_CODES.O)
    private static void createOtherChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && !otherChannelCreated) {
                NotificationChannel otherChannel = new NotificationChannel(otherChannelId,
                        context.getString(R.string.support_notification_other),
                        NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(otherChannel);
                otherChannelCreated = true;
            }
        }
    }

}
