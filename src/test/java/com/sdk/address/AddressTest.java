package com.sdk.address;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import com.didi.sdk.map.MapTest;
import com.didi.sdk.map.core.MapSdk;
import com.didi.sdk.map.mappoiselect.helper.PoiUtils;
import com.google.gson.Gson;
import com.sdk.address.address.confirm.departure.CountDownTimerListener;
import com.sdk.address.address.confirm.departure.DepartureCountDownTimer;
import com.sdk.address.address.confirm.destination.card.DestinationHeadViewHolder;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.storage.AddressStorage;
import com.sdk.address.util.*;
import com.sdk.address.waypointV6.presenter.PoiSelectListener;
import com.sdk.address.waypointV6.presenter.SearchRecordPresenter;
import com.sdk.address.widget.AlphabetIndexControllerWithHeaderView;
import com.sdk.address.widget.PinnedHeaderListView;
import com.sdk.poibase.*;
import com.sdk.poibase.model.ResponseListener;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    static RpcPoi poi(String json) {
        // Single quotes become double quotes so the JSON can sit in Java strings without escapes,
        // which means no value here may contain an apostrophe.
        return new Gson().fromJson(json.replace('\'', '"'), RpcPoi.class);
    }

    @Test
    public void destinationHeadShowsTheCardWithColouredSpans() {
        Context context = RuntimeEnvironment.getApplication();
        DestinationHeadViewHolder holder = new DestinationHeadViewHolder(new FrameLayout(context));
        // Only the first attribute is valid: the second has an unparsable colour, the third runs
        // from 8 to 18 past the 10 characters of "Walk 120 m", and the null entry must be skipped.
        RpcPoi poi = poi("{'extend_info':{'dropOffCardInfo':{'cardTop':{'content':'Gate 3','contentColor':'#FF0000'},"
                + "'cardBottom':{'content':'Walk 120 m','contentattribute':[{'color':'#00FF00','location':5,'length':3},"
                + "{'color':'not a colour','location':0,'length':4},{'color':'#0000FF','location':8,'length':10},null]}}}}");
        holder.setItem(poi);
        TextView title = holder.itemView.findViewById(R.id.destination_guide_head_title);
        TextView content = holder.itemView.findViewById(R.id.destination_guide_head_content);
        assertEquals("Gate 3", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        Spanned spanned = (Spanned) content.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.GREEN, spans[0].getForegroundColor());
        // The span covers "120": location 5 plus length 3 ends at 8.
        assertEquals(5, spanned.getSpanStart(spans[0]));
        assertEquals(8, spanned.getSpanEnd(spans[0]));

        // An empty bottom text hides the content view rather than showing a blank line.
        poi.extend_info.dropOffCardInfo.cardBottom.content = "";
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
        // A start while a countdown is running is ignored, so "again" is never heard.
        timer.start("again");
        // At 4900 ms the five seconds have not passed; the next 200 ms carries it to 5100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(List.of("Confirm (5 s)"), heard);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("Confirm (5 s)", "finish"), heard);
        // a finished countdown starts again
        timer.start("Confirm again");
        assertEquals(List.of("Confirm (5 s)", "finish", "Confirm again"), heard);
        // Stopping tells the listener to reset the button text.
        timer.stop();
        assertTrue(heard.contains("reset"));
    }

    static PoiSelectParam<Object, Object> param(String token, String userId, int isSearch) {
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        param.isSearch = isSearch;
        param.getUserInfoCallback = new UserInfoProvider() {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public String getUserId() {
                return userId;
            }
        };
        return param;
    }

    @Test
    public void poiPageRequestsCarryTokenUserIdAndSearchFlag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // Creating a page without a context must throw.
            PoiSelectFactory.createPage(null);
            fail("a page needs a context");
        } catch (RuntimeException expected) {
        }
        PoiPage page = PoiSelectFactory.createPage(context, true);
        assertEquals("1", MapSdk.getInstance().getAppType());
        assertTrue(PoiUtils.isDefaultMode());
        Map<String, Object> params = param("tk", "u7", 1).buildRequestParams(context);
        assertEquals("tk", params.get("token"));
        assertEquals("u7", params.get("user_id"));
        assertEquals(1, params.get("is_search"));
        // An empty token, a null user id and a zero search flag are all left out of the request.
        Map<String, Object> bare = param("", null, 0).buildRequestParams(context);
        assertFalse(bare.containsKey("token") || bare.containsKey("user_id") || bare.containsKey("is_search"));

        BackendServer backend = BackendServer.start();
        try {
            backend.put("recommend", "{\"errno\":0,\"result\":[{\"base_info\":{\"displayname\":\"Depot\","
                    + "\"lat\":39.9,\"lng\":116.4}}]}");
            List<RpcRecSug> answers = new ArrayList<>();
            ResponseListener<RpcRecSug> listener = new ResponseListener<RpcRecSug>() {
                @Override
                public void onSuccess(RpcRecSug response) {
                    answers.add(response);
                }

                @Override
                public void onFailure(IOException e) {
                    fail(e.getMessage());
                }
            };
            page.getRecommendPoiList(param("tk", "u7", 1), listener);
            MapTest.await(() -> answers.size() == 1);
            assertEquals("Depot", answers.get(0).result.get(0).base_info.displayname);
            String request = backend.requests().get(0);
            assertTrue(request, request.startsWith("POST /recommend "));
            assertTrue(request.contains("token=tk") && request.contains("user_id=u7") && request.contains("is_search=1"));
            // The second call is answered without a new request, since the server still counts
            // one, and the listener has already been called when it returns.
            page.getRecommendPoiList(param("tk", "u7", 1), listener);
            assertEquals(2, answers.size());
            assertEquals(1, backend.requests().size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void batchHistorySwitchToastsAndReloadsOrReverts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        SearchRecordPresenter.Host host = new SearchRecordPresenter.Host() {
            @Override
            public void showProgressDialog() {
                heard.add("show");
            }

            @Override
            public void dismissProgressDialog() {
                heard.add("dismiss");
            }
        };
        // The proxy records every listener call by name; returning null is only valid because
        // those methods return void.
        PoiSelectListener listener = (PoiSelectListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {PoiSelectListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return null;
                });
        SearchRecordPresenter presenter = new SearchRecordPresenter(host, context,
                PoiSelectFactory.createPage(context), listener);
        SearchRecordSwitchView switchView = new SearchRecordSwitchView(context);
        BackendServer backend = BackendServer.start();
        try {
            backend.put("record/batchswitch", "{\"errno\":0}");
            switchView.setSwitchBtn(true);
            presenter.switchBatchRecords(param("tk", "u7", 0), true, switchView);
            MapTest.await(() -> heard.contains("onRecordLoad"));
            // The dialog wraps the switch call, and the reload comes only after the dialog is
            // dismissed.
            assertEquals(List.of("show", "onRecordBatchSwitch", "dismiss", "onRecordLoad"), heard);
            assertEquals("Search history is on", ShadowToast.getTextOfLatestToast());
            assertTrue(backend.requests().get(0).contains("switch=1"));

            heard.clear();
            // With a nonzero errno the switch flips back to its old state, a failure toast is
            // shown and nothing reloads.
            backend.put("record/batchswitch", "{\"errno\":1}");
            switchView.setSwitchBtn(false);
            presenter.switchBatchRecords(param("tk", "u7", 0), false, switchView);
            MapTest.await(() -> heard.contains("dismiss"));
            assertTrue(switchView.isSwitchOn());
            assertEquals("Could not turn search history off", ShadowToast.getTextOfLatestToast());
            assertFalse(heard.contains("onRecordLoad"));
        } finally {
            backend.stop();
        }
        heard.clear();
        // A server with no data directory answers nothing useful, so turning history on fails and
        // the switch goes back off.
        BackendServer empty = BackendServer.start(new File("target/no-backend-data"));
        try {
            switchView.setSwitchBtn(true);
            presenter.switchBatchRecords(param("tk", "u7", 0), true, switchView);
            MapTest.await(() -> heard.contains("dismiss"));
            assertFalse(switchView.isSwitchOn());
            assertEquals("Could not turn search history on", ShadowToast.getTextOfLatestToast());
        } finally {
            empty.stop();
        }
    }

    static RpcCity city(int id, String group) {
        RpcCity city = new RpcCity();
        city.cityId = id;
        city.group = group;
        return city;
    }

    /**
     * Section numbers are the first character of each name; no section list is offered.
     */
    static class CityAdapter extends ArrayAdapter<String> implements SectionIndexer {
        CityAdapter(Context context, List<String> names) {
            super(context, android.R.layout.simple_list_item_1, names);
        }

        @Override
        public Object[] getSections() {
            return new Object[0];
        }

        @Override
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                if (getItem(i).charAt(0) == section) {
                    return i;
                }
            }
            // -1 means no name starts with that letter.
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            return getItem(position).charAt(0);
        }
    }

    @Test
    public void cityIndexWithHeaderScrollsToTheTouchedLetter() {
        Context context = RuntimeEnvironment.getApplication();
        AlphabetIndexControllerWithHeaderView index = new AlphabetIndexControllerWithHeaderView(context);
        TextView tip = new TextView(context);
        index.setTextView(tip);
        // a touch before any city is set finds nothing to index
        assertTrue(index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        ArrayList<RpcCity> cities = new ArrayList<>(List.of(city(1, "Hot"), city(2, "A"), city(3, "a"),
                city(4, "D")));
        index.setCities(cities);
        // "Hot" becomes the image header, and "A" and "a" collapse into one letter, leaving three
        // children.
        assertEquals(3, index.getChildCount());
        assertTrue(index.getChildAt(0) instanceof ImageView);
        assertEquals("D", ((TextView) index.getChildAt(2)).getText().toString());

        List<Integer> selected = new ArrayList<>();
        PinnedHeaderListView list = new PinnedHeaderListView(context) {
            @Override
            public void setSelection(int position) {
                selected.add(position);
                super.setSelection(position);
            }
        };
        list.addHeaderView(new TextView(context));
        list.setAdapter(new CityAdapter(context, List.of("Aba", "Anshan", "Beijing", "Chengdu", "Dalian")));
        index.setListView(list);
        // A fixed 60 by 300 size lets y = 299 land on the last letter, "D".
        index.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        index.layout(0, 0, 60, 300);

        assertTrue(index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 299, 0)));
        assertEquals("D", tip.getText().toString());
        // Dalian, fifth in the adapter, is the list's sixth row, below the header
        assertEquals(List.of(5), selected);
        // Lifting the finger hides the letter tip again.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 299, 0));
        assertEquals(View.INVISIBLE, tip.getVisibility());
    }

    @Test
    public void addressUtils() {
        Context context = RuntimeEnvironment.getApplication();
        RpcPoi poi = poi("{'base_info':{'displayname':'Depot','city_id':1,'lat':39.9,'lng':116.4,'poi_id':'p1'}}");
        // The empty RpcPoi is dropped, so only one storage entry is kept.
        List<AddressStorage> stored = MapUtils.convertToStorages(List.of(poi, new RpcPoi()), 42L, "trace", 3, "dep");
        assertEquals(1, stored.size());
        assertEquals("p1", stored.get(0).getPoiId());
        RpcPoi back = MapUtils.convertToRpcPois(stored).get(0);
        // The trace argument comes back as the search id.
        assertEquals("trace", back.searchId);
        assertEquals(116.4, back.base_info.lng, 0);
        RpcRecSug sug = new RpcRecSug();
        sug.result = new ArrayList<>(List.of(new RpcPoi(), poi));
        // One empty entry is enough to make the whole suggestion invalid.
        assertTrue(MapUtils.isSugInvalid(sug));
        // Cities with the same id count as the same whatever their group.
        assertTrue(MapUtils.isSameCity(city(5, "A"), city(5, "B")));

        assertEquals("北京", SpannableUtils.trimCitySuffix(context, "北京市"));
        // A name that would be a single character without its suffix keeps the suffix.
        assertEquals("沙市", SpannableUtils.trimCitySuffix(context, "沙市"));
        // Only a ConnectException found as a cause counts; a bare one does not.
        assertTrue(NetworkUtils.isNetworkException(new IOException(new ConnectException("refused"))));
        assertFalse(NetworkUtils.isNetworkException(new ConnectException("refused")));
    }

    @Test
    public void mapTimingOncePerClearAndTheDatedLogFile() throws Exception {
        MapPerfTracker tracker = MapPerfTracker.getInstance();
        tracker.clear();
        ShadowLog.clear();
        tracker.setMapCreateTime();
        // After the map is created only the first annotation update sends a timing event.
        tracker.setAnnotationUpdate(116.4, 39.9, 5L);
        tracker.setAnnotationUpdate(116.5, 40.0, 6L);
        assertEquals(1, sent());
        // Clearing the tracker allows one more event.
        tracker.clear();
        tracker.setAnnotationUpdate(116.4, 39.9, 7L);
        assertEquals(2, sent());

        File dir = Files.createTempDirectory("poilog").toFile();
        LogWriter.setEnabled(true);
        LogWriter.setFile(dir);
        LogWriter.info("Pick", "moved 100%");
        LogWriter.setEnabled(false);
        LogWriter.info("Pick", "not written");
        // The file name carries today's date in the default locale, so a run across midnight can
        // miss it.
        File file = new File(dir, "_poibase_" + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())
                + ".txt");
        // The log writer works off this thread, so wait up to five seconds for the file, then a
        // little longer for its text.
        long end = System.currentTimeMillis() + 5000;
        while (!file.isFile() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Exactly one line: a millisecond time stamp, level, tag and the message with "%" kept as
        // is; the message sent while disabled is absent.
        assertTrue(text, text.matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3} I/\\[Pick\\] moved 100%\n"));
    }

    /**
     * Counts timing events under the "Omega" tag and checks that each carries map_show_time=-1.
     */
    static int sent() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("map_element_show_time ")) {
                n++;
                assertTrue(item.msg.contains("map_show_time=-1"));
            }
        }
        return n;
    }
}
