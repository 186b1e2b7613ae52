package com.garvilix.prism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.NavigationKt;

import com.didi.sdk.business.api.RequestEnvService;
import com.garvilix.prism.monitor.ViewData;
import com.garvilix.prism.monitor.ViewItem;
import com.garvilix.prism.tool.Prism;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * Robolectric builds the application and MainActivity from the manifest for each test, so each
 * test starts from a fresh launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PrismTest {

    @Test
    public void prismStartsAfterConsentAndItsProvidersAnswerForThePageOnScreen() throws Exception {
        // another test class of this sandbox may have started Prism on its own application
        java.lang.reflect.Field started = Prism.class.getDeclaredField("application");
        started.setAccessible(true);
        // The field is static, so the null receiver is ignored; clearing it lets the consent click
        // below start Prism rather than find it already running.
        started.set(null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the consent click posted, so the start has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Prism.isInitialized());
        assertEquals("com.peltelin.driver", Prism.getPackageName());
        assertEquals(RequestEnvService.getInstance().getOmegaHost(), Prism.getOmegaHost());

        // the launcher was on screen before Prism started: it is followed from its next resume
        controller.pause().resume();
        MainActivity page = controller.get();
        FrameLayout home = page.findViewById(R.id.home_container);
        View plain = new View(page);
        home.addView(plain);
        // A bare view with neither id nor tag is not trackable and gives no view data; setting a
        // tag alone makes it trackable.
        assertFalse(Prism.getViewInfoProvider().isTrackable(plain));
        assertNull(Prism.getViewDataProvider().getViewData(plain));
        plain.setTag("card");
        assertTrue(Prism.getViewInfoProvider().isTrackable(plain));

        // The container's data carries its id entry name, the resumed activity's class as page
        // name, and the package.
        ViewData data = Prism.getViewDataProvider().getViewData(home);
        assertEquals("home_container", data.viewId);
        assertEquals(MainActivity.class.getName(), data.pageName);
        assertEquals("com.peltelin.driver", data.packageName);
        // The snapshot holds the container, matched by id, and the tagged child, matched by tag.
        ViewItem[] items = Prism.takeSnapshot().getItems();
        assertTrue(Arrays.stream(items).anyMatch(item -> "home_container".equals(item.data.viewId)));
        assertTrue(Arrays.stream(items).anyMatch(item -> "card".equals(item.data.viewTag)));

        // Once the page is paused it is no longer followed, so the snapshot is empty.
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
        // The controller is set on the parent only, so the lookup from the child has to walk up
        // the view tree.
        Navigation.setViewNavController(parent, controller);
        assertSame(controller, NavigationKt.findNavController(child));
        // A view with no controller on itself or any parent throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> NavigationKt.findNavController(new View(context)));
    }
}
