package com.didi.unifylogin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.contract.NameInputView;
import com.peltelin.driver.R;

/**
 * A login page that asks for the user's name: a first-name field and, in multi-input mode, a
 * second field for the last name (secondaryView). Subclasses say which step of the flow they are.
 */
public abstract class BaseNameView extends Fragment implements NameInputView {

    protected View rootView;
    protected EditText nameView;
    protected View secondaryView;
    /**
     * Starts true, so getLastName reads the second field until a subclass turns multi-input off.
     */
    private boolean multiInputEnabled = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.unifylogin_name_page, container, false);
        // initViews runs before rootView is returned, so an override that skips super leaves
        // nameView null.
        initViews();
        return rootView;
    }

    protected void initViews() {
        nameView = rootView.findViewById(R.id.unifylogin_name_first);
        secondaryView = rootView.findViewById(R.id.unifylogin_name_last);
    }

    /**
     * With one field, it takes the whole name and the last name is empty.
     */
    protected void setMultiInputEnabled(boolean enabled) {
        multiInputEnabled = enabled;
        // Needs nameView, so call it only after onCreateView.
        nameView.setHint(enabled ? R.string.unifylogin_first_name_hint : R.string.unifylogin_name_hint);
    }

    public abstract LoginState getState();

    @Override
    public String getFirstName() {
        return nameView.getText().toString().trim();
    }

    @Override
    public String getLastName() {
        // The cast needs unifylogin_name_last to be an EditText whenever multi-input is on.
        return multiInputEnabled ? ((EditText) secondaryView).getText().toString().trim() : "";
    }

    @Override
    public String getHint() {
        // With no hint set this gives the text "null", not null.
        return String.valueOf(nameView.getHint());
    }
}
