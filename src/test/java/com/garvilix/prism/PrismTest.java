package com.garvilix.prism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.NavigationKtKt;

import com.garvilix.prism.monitor.ViewData;
import com.garvilix.prism.monitor.ViewItem;
import com.garvilix.prism.tool.Prism;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrismTest {

    @Test
    public void providersAnswerForThePageOnScreen() {
        Prism.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity page = controller.get();
        FrameLayout root = new FrameLayout(page);
        View button = new View(page);
        button.setId(android.R.id.button1);
        View plain = new View(page);
        root.addView(button);
        root.addView(plain);
        page.setContentView(root);

        assertTrue(Prism.getViewInfoProvider().isTrackable(button));
        assertFalse(Prism.getViewInfoProvider().isTrackable(plain));
        assertNull(Prism.getViewDataProvider().getViewData(plain));
        ViewData data = Prism.getViewDataProvider().getViewData(button);
        assertEquals("button1", data.viewId);
        assertEquals(Activity.class.getName(), data.pageName);
        ViewItem[] items = Prism.takeSnapshot().getItems();
        assertTrue(Arrays.stream(items).anyMatch(item -> "button1".equals(item.data.viewId)));

        controller.pause();
        assertEquals(0, Prism.takeSnapshot().getItems().length);
    }

    @Test
    public void findNavControllerGivesTheControllerSetOnTheViewOrAParent() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        NavController controller = new NavController(context);
        Navigation.setViewNavController(parent, controller);
        assertSame(controller, NavigationKtKt.findNavController(child));
        assertThrows(IllegalStateException.class, () -> NavigationKtKt.findNavController(new View(context)));
    }
}
