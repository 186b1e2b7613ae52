package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.tools.utils.ThreadUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An image view that shows the image at a url, fetched off the main thread. Only the last url asked for is
 * shown; an empty url or a failed fetch leaves the view as it is.
 */
public class NetImageView extends ImageView {

    private volatile String url;

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(RequestEnvService.getInstance().resolve(url)).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(20000);
                try (InputStream in = c.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception ignored) {
            }
            final Bitmap loaded = bitmap;
            if (loaded != null) {
                post(() -> {
                    if (url.equals(this.url)) {
                        setImageBitmap(loaded);
                    }
                });
            }
        });
    }
}
