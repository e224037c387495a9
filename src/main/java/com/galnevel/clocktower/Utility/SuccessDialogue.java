/*
 * Shows a title-less success message and, on OK, dismisses itself and calls back the hosting
 * activity.
 */
package com.galnevel.clocktower.Utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galnevel.clocktower.R;

/**
 * Shows the "success_info" message; OK closes it and tells the activity.
 */
public class SuccessDialogue extends DialogFragment {

    /**
     * The hosting activity must implement this; the callback always passes true.
     */
    public interface SuccessOkListner {
        void onOkClicked(boolean isOkClicked);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is hidden every time; only the message shows.
        view.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        // Without arguments the layout's own message text stays.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(getArguments().getString("success_info"));
        }
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity must implement SuccessOkListner, or this cast throws
                // ClassCastException; it is read before dismiss() so the reference is in hand when
                // the callback runs.
                SuccessOkListner listener = (SuccessOkListner) getActivity();
                dismiss();
                listener.onOkClicked(true);
            }
        });
    }
}
