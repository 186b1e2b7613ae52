/*
 * Shows system notifications for an app upgrade: a progress notification while a package downloads
 * and an install notification once it is saved. One lazily created instance caches the
 * notification manager, the progress channel and a reused builder. showDownloadNotification sets
 * up the ongoing notification, updateProgress edits it in place, and cancelProgressNotification
 * removes it, all under one id. The install notification uses its own channel, id and a fresh
 * builder; tapping it opens the package file in the system installer. Texts and the small icon
 * come from NotifyProvider.texts, and without them the show and update calls do nothing.
 */
package com.didichuxing.upgrade.notify;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.util.AppIdentity;
import com.didichuxing.upgrade.util.UpgradeLogger;
import com.didichuxing.upgrade.config.NotifyProvider;
import com.peltelin.driver.util.ServiceUtil;

import java.io.File;

public class UpgradeNotifier {
    private static final String LOG_TAG = "UpgradeSDK_Notify";
    private static final String CHANNEL_ID = "Upgrade";
    private static final int PROGRESS_NOTIFY_ID = 132;
    private static final String INSTALL_CHANNEL_ID = "Upgrade_Install";
    private static final int INSTALL_NOTIFY_ID = 133;
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile UpgradeNotifier instance;

    private NotificationChannel channel;
    /**
     * Kept between calls so updateProgress inherits the title, icon, ongoing flag and channel set
     * by showDownloadNotification and changes only the progress values. If updateProgress runs
     * first, it builds from a bare builder.
     */
    private NotificationCompat.Builder builder;
    private Notification notification;
    private NotificationManager notificationManager;

    private UpgradeNotifier() {
    }

    public static UpgradeNotifier getInstance() {
        if (instance == null) {
            synchronized (UpgradeNotifier.class) {
                if (instance == null) {
                    instance = new UpgradeNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * 显示下载通知
     */
    public void showDownloadNotification(Context context) {
        NotifyProvider.NotifyTexts texts = NotifyProvider.texts;
        if (texts == null || context == null) {
            UpgradeLogger.log(LOG_TAG, "notify parameters is null.");
            return;
        }

        // The manager is fetched once and cached; if the lookup gives null, the call ends without
        // showing anything.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) ServiceUtil.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager == null) {
            return;
        }

        String channelName = context.getString(R.string.notify_channel);
        // Channels exist only from API 26. Lights, vibration and sound are turned off so repeated
        // progress posts stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        if (builder == null) {
            // The builder is given the channel's display name as its channel id. setChannelId
            // below replaces it with CHANNEL_ID, which matches the channel created above.
            builder = new NotificationCompat.Builder(context, channelName);
        }
        // Starts at 0 of 100 with "0%" as info. Being ongoing with auto-cancel off keeps it from
        // being swiped or tapped away until cancelProgressNotification runs.
        notification = builder.setOngoing(true)
                .setSmallIcon(texts.getSmallIcon())
                .setOngoing(true)
                .setProgress(100, 0, false)
                .setTicker(texts.getTicker())
                .setContentTitle(texts.getTitle())
                .setContentInfo("0%")
                .setContentText(texts.getText())
                .setAutoCancel(false)
                .setChannelId(CHANNEL_ID)
                .setDefaults(0)
                .build();
        // Posting under PROGRESS_NOTIFY_ID replaces any earlier notification with that id.
        notificationManager.notify(PROGRESS_NOTIFY_ID, notification);
    }

    /**
     * 更新下载进度
     */
    public void updateProgress(Context context, int progress) {
        if (NotifyProvider.texts == null || context == null) {
            UpgradeLogger.log(LOG_TAG, "notify parameters or context is null.");
            return;
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) ServiceUtil.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager == null) {
            return;
        }

        String channelName = context.getString(R.string.notify_channel);
        // Unlike showDownloadNotification, this creates the channel only if this instance has none
        // yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, channelName);
        }
        try {
            // progress is read as a percentage against a max of 100, so 42 draws the bar at 42 of
            // 100 with "42%" as info.
            notification = builder.setProgress(100, progress, false)
                    .setContentInfo(progress + "%")
                    .setDefaults(0)
                    .build();
            notificationManager.notify(PROGRESS_NOTIFY_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelProgressNotification(Context context) {
        // A null context is accepted here: the cancel still runs if a manager was cached earlier,
        // and the log line is written either way.
        if (notificationManager == null && context != null) {
            notificationManager = (NotificationManager) ServiceUtil.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            notificationManager.cancel(PROGRESS_NOTIFY_ID);
        }
        UpgradeLogger.log(LOG_TAG, "remove notification");
    }

    /**
     * 显示安装通知
     */
    public void showInstallNotification(Context context, String filePath) {
        NotifyProvider.NotifyTexts texts = NotifyProvider.texts;
        if (texts == null || context == null) {
            UpgradeLogger.log(LOG_TAG, "notify parameters is null.");
            return;
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) ServiceUtil.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager == null) {
            return;
        }

        String channelName = context.getString(R.string.notify_channel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses a channel id separate from the progress channel, so its settings do not depend
            // on the silent progress channel.
            NotificationChannel channel = new NotificationChannel(INSTALL_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // A fresh local builder, so none of the ongoing or progress settings of the shared builder
        // carry over.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelName);

        //实例化Intent
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags first replaces all flags. The new-task flag, the default category and the
            // read/write grants are then added so the installer can open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // The authority is the package name plus ".mas.upgrade.fileProvider" and must
                // match a FileProvider declared in the manifest. If getUriForFile throws, the
                // exception is printed, no data is set on the intent, and the notification is
                // still posted.
                uri = FileProvider.getUriForFile(context, AppIdentity.getPackageName() + ".mas.upgrade.fileProvider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 installing packages needs this permission; when it is absent, a
                    // request is made with the context cast to an Activity.
                    boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                    if (!haveInstallPermission) {
                        //请求安装权限
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 6666);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        //实例化PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        String completed = context.getString(R.string.download_completed);
        // The title is the app label with the completed text appended; an empty label leaves only
        // that text.
        String title = getAppLabel(context) + completed;

        // Unlike the progress notification, this one is removed when tapped and uses max priority
        // and all default sound, vibration and lights.
        builder.setContentTitle(title)
                .setTicker(title)
                .setSmallIcon(texts.getSmallIcon())
                .setContentText(context.getString(R.string.click_to_install))
                .setAutoCancel(true)
                .setChannelId(INSTALL_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL);  // 添加默认通知

        // The large icon is optional: if the icon can't be loaded, the notification is posted
        // without one.
        Bitmap icon = getAppIcon(context);
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        // Uses its own id, so it appears beside the progress notification instead of replacing it.
        notificationManager.notify(INSTALL_NOTIFY_ID, builder.build());
    }

    /**
     * 获取App名称
     */
    private String getAppLabel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String name = "";
        try {
            // Looks up the label for AppIdentity.getPackageName(); any lookup or cast error leaves
            // the empty string.
            name = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(AppIdentity.getPackageName(), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 获取APP图标
     */
    private Bitmap getAppIcon(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Bitmap bitmap = null;
        try {
            // Loads the icon for the same package and rasterizes it; a missing package or a
            // drawing error makes this return null.
            Drawable drawable = packageManager.getApplicationIcon(AppIdentity.getPackageName());
            bitmap = drawableToBitmap(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        // The intrinsic size becomes the bitmap size, so a 192x192 icon gives a 192x192 bitmap. A
        // drawable with no intrinsic size reports -1, createBitmap then throws, and getAppIcon
        // returns null.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // Any non-opaque drawable gets ARGB_8888 to keep its transparency; only fully opaque ones
        // use the smaller RGB_565 format.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        bitmap = Bitmap.createBitmap(w, h, config);

        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole bitmap, or draw would paint only part of it or nothing.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

}
