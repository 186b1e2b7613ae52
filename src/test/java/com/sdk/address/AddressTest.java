package com.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.address.address.confirm.departure.CountDownTimerListener;
import com.sdk.address.address.confirm.departure.DepartureCountDownTimer;
import com.sdk.address.address.confirm.destination.card.DestinationHeadViewHolder;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiExtendInfo;
import com.sdk.poibase.model.poi.AddressAttribute;
import com.sdk.poibase.model.poi.DropOffCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private static AddressAttribute attribute(String color, int location, int length) {
        AddressAttribute attribute = new AddressAttribute();
        attribute.color = color;
        attribute.location = location;
        attribute.length = length;
        return attribute;
    }

    @Test
    public void destinationHeadShowsTheCardWithColouredSpans() {
        Context context = RuntimeEnvironment.getApplication();
        DestinationHeadViewHolder holder = new DestinationHeadViewHolder(new FrameLayout(context));
        RpcPoi poi = new RpcPoi();
        poi.extend_info = new RpcPoiExtendInfo();
        poi.extend_info.dropOffCardInfo = new DropOffCardInfo();
        DropOffCardInfo.CardText top = new DropOffCardInfo.CardText();
        top.content = "Gate 3";
        top.contentColor = "#FF0000";
        DropOffCardInfo.CardText bottom = new DropOffCardInfo.CardText();
        bottom.content = "Walk 120 m";
        bottom.contentattribute.add(attribute("#00FF00", 5, 3));
        bottom.contentattribute.add(attribute("not a colour", 0, 4));
        bottom.contentattribute.add(attribute("#0000FF", 8, 10));
        bottom.contentattribute.add(null);
        poi.extend_info.dropOffCardInfo.cardTop = top;
        poi.extend_info.dropOffCardInfo.cardBottom = bottom;

        holder.setItem(poi);
        TextView title = holder.itemView.findViewById(R.id.destination_guide_head_title);
        TextView content = holder.itemView.findViewById(R.id.destination_guide_head_content);
        assertEquals("Gate 3", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        Spanned spanned = (Spanned) content.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.GREEN, spans[0].getForegroundColor());
        assertEquals(5, spanned.getSpanStart(spans[0]));
        assertEquals(8, spanned.getSpanEnd(spans[0]));

        bottom.content = "";
        holder.setItem(poi);
        assertEquals(View.GONE, content.getVisibility());
    }

    @Test
    public void departureCountDownConfirmsAfterFiveSeconds() {
        List<String> heard = new ArrayList<>();
        DepartureCountDownTimer timer = new DepartureCountDownTimer();
        timer.setMCountDownTimerListener(new CountDownTimerListener() {
            @Override
            public void onCountDownFinish() {
                heard.add("finish");
            }

            @Override
            public void setButtonText(String text) {
                heard.add(text);
            }

            @Override
            public void resetButtonText() {
                heard.add("reset");
            }
        });
        timer.start("Confirm (5 s)");
        timer.start("again");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(List.of("Confirm (5 s)"), heard);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("Confirm (5 s)", "finish"), heard);
        timer.stop();
        assertTrue(heard.contains("reset"));
    }
}
