/*
 * Shows a rounded dialog with an optional title, a message, optional positive and neutral buttons
 * and an optional close icon. Each click dismisses the dialog and then calls that control's
 * callback. The static show helper removes any earlier dialog with the same tag and shows a new
 * one in the same transaction. Texts and flags are saved in onSaveInstanceState and restored in
 * onCreate, but callbacks are not, so after the system recreates the dialog its buttons only
 * dismiss it.
 */
package com.melvonix.android.timeselfcare.framework.ui.web;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.commonlib.AppLog;
import com.melvonix.android.timeselfcare.databinding.DialogCommonBinding;

public class JavaCommonDialog extends DialogFragment {

    public static JavaCommonDialog show(FragmentActivity activity,
                                        String title, String message, Boolean cancelable,
                                        String positiveText, JavaCommonDialog.ICallback positiveListener,
                                        String neutralText, JavaCommonDialog.ICallback neutralListener,
                                        boolean showCloseButton, JavaCommonDialog.ICallback closeListener) {
        // With no activity nothing is shown and null is returned.
        if (activity == null) return null;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Removing the earlier dialog in the same transaction keeps at most one dialog under this
        // tag.
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding the transaction to the back stack lets the back button pop the dialog.
        ft.addToBackStack(null);
        JavaCommonDialog alertDialog = new JavaCommonDialog(title, message,cancelable,positiveText, positiveListener,neutralText,neutralListener, showCloseButton, closeListener);
        // show commits the transaction, which throws if the activity state is already saved; the
        // error is logged and the unshown instance is still returned.
        try {
            alertDialog.show(ft, TAG);
        } catch (Exception ex) {
            AppLog.e(TAG, "JavaCommonDialog: show error");
            AppLog.ex(TAG, ex);
        }
        return alertDialog;
    }

    public interface ICallback {
        void onClicked();
    }

    private static final String TAG = "JavaCommonDialog";
    private DialogCommonBinding binding;
    protected String title;
    protected String message;
    protected String positiveText;
    protected String neutralText;
    protected ICallback positiveListener;
    protected ICallback neutralListener;
    protected Boolean cancelable = false;
    protected Boolean showCloseButton;
    protected ICallback closeListener;

    /**
     * Used when the system recreates the dialog; the fields then come only from the saved state
     * read in onCreate.
     */
    public JavaCommonDialog() {
    }

    public JavaCommonDialog(String title, String message, Boolean cancelable, String positiveText, ICallback positiveListener, String neutralText, ICallback neutralListener, Boolean showCloseButton, ICallback closeListener) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.neutralText = neutralText;
        this.neutralListener = neutralListener;
        this.showCloseButton = showCloseButton;
        this.closeListener = closeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The title defaults to "" because onViewCreated calls title.isEmpty() without a null
            // check; the other texts are null-checked there.
            title = savedInstanceState.getString("title", "");
            message = savedInstanceState.getString("message");
            positiveText = savedInstanceState.getString("positiveText");
            neutralText = savedInstanceState.getString("neutralText");
            cancelable = savedInstanceState.getBoolean("cancelable", false);
            showCloseButton = savedInstanceState.getBoolean("showCloseButton", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positiveText", positiveText);
        outState.putString("neutralText", neutralText);
        // Boolean.TRUE.equals turns a null flag into false before it goes into the bundle.
        outState.putBoolean("cancelable", Boolean.TRUE.equals(cancelable));
        outState.putBoolean("showCloseButton", Boolean.TRUE.equals(showCloseButton));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCommonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getDialog returns null when the fragment is not shown as a dialog, so window setup is
        // skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The same flag controls cancelling by the back button and by touching outside.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // Makes the dialog fill the screen width while its height follows its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        if (title.isEmpty()) {
            binding.tvTitle.setVisibility(TextView.GONE);
        } else {
            binding.tvTitle.setVisibility(TextView.VISIBLE);
            binding.tvTitle.setText(title);
        }
        binding.bodyMessage.setText(message);
        if (positiveText == null || positiveText.isEmpty()) {
            binding.btnPositive.setVisibility(TextView.GONE);
        } else {
            binding.btnPositive.setVisibility(TextView.VISIBLE);
            binding.btnPositive.setText(positiveText);
        }
        if (neutralText == null || neutralText.isEmpty()) {
            binding.btnNeutral.setVisibility(TextView.GONE);
        } else {
            binding.btnNeutral.setVisibility(TextView.VISIBLE);
            binding.btnNeutral.setText(neutralText);
        }
        binding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls the listener only if one was given.
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClicked();
                }
            }
        });
        binding.btnNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (neutralListener != null) {
                    neutralListener.onClicked();
                }
            }
        });
        if (showCloseButton) {
            binding.ivClose.setVisibility(View.VISIBLE);
        } else {
            binding.ivClose.setVisibility(View.GONE);
        }
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClicked();
                }
            }
        });
    }

    @Override
    public int getTheme() {
        // Every instance uses the rounded-corner dialog style.
        return R.style.RoundedCornersDialog;
    }
}
