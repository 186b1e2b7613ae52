package com.didi.safety.god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.didi.thirdpartylogin.base.userinfo.UserInfo;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.NameActionView;
import com.didichuxing.pkg.download.config.PkgConstant;
import com.didichuxing.security.feature.FeatureSupport;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafetyGodTest {

    @Test
    public void nameActionPageHasOneNameField() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NameActionView page = new NameActionView();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals(LoginState.STATE_NAME_ACTION, page.getState());
        View root = page.getView();
        assertEquals(View.GONE, root.findViewById(R.id.unifylogin_name_last).getVisibility());
        assertEquals(activity.getString(R.string.unifylogin_name_hint), page.getHint());
        ((EditText) root.findViewById(R.id.unifylogin_name_first)).setText(" Ana Lima ");
        ((EditText) root.findViewById(R.id.unifylogin_name_last)).setText("ignored");
        assertEquals("Ana Lima", page.getFirstName());
        assertEquals("", page.getLastName());
    }

    @Test
    public void holdersAndConfigsGiveWhatTheirCallersRead() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Driver", app.getString(com.didi.thirdpartylogin.R.string.app_name));
        UserInfo user = new UserInfo().setName("ana").setToken("t").setExpireTime(5L);
        assertEquals("t", user.getToken());
        assertEquals(5L, user.getExpireTime());
        assertTrue(FeatureSupport.isSupported());
        assertEquals("https://offline-pkg.example/pkgs/getUpdates", PkgConstant.UPDATE_HOST + PkgConstant.UPDATE_API_URL);
    }
}
