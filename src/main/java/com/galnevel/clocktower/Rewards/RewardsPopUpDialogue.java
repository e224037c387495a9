/*
 * Builds a simple message popup from the dialog_message layout, filling title and message from its
 * arguments once the view exists.
 */
package com.galnevel.clocktower.Rewards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galnevel.clocktower.R;

/**
 * Shows a title and a message; OK closes it. Args: "title", "message" (an empty title is hidden).
 */
public class RewardsPopUpDialogue extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments an empty Bundle is read instead, so both strings come back null: the
        // title is hidden and the message shows empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString("title");
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        // isEmpty covers both null and "", so the empty title Utility passes and a missing key
        // both hide the title view.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(args.getString("message"));
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reporting back; callers get no callback from this popup.
                dismiss();
            }
        });
    }
}
