/*
 * Dialog that parses the typed tip. When the value is a number of zero or more, it closes itself
 * and passes the value to the host activity, which must implement TipsSelectedListner.
 */
package com.galnevel.clocktower.Cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.Utility;

/**
 * Custom driver tip: the amount typed is sent to the activity on OK.
 */
public class DialogueTips extends DialogFragment {

    public interface TipsSelectedListner {
        void onTipSelected(float tipAmount);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final EditText edtTipAmount = view.findViewById(R.id.edt_tip_amount);
        view.findViewById(R.id.btn_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = edtTipAmount.getText().toString().trim();
                float tipAmount;
                try {
                    // Empty input and text that is not a number both become -1, so the single
                    // check below rejects them along with negative amounts. For example, "2.50"
                    // gives 2.5 and is accepted, while "abc" gives -1 and shows the toast.
                    tipAmount = TextUtils.isEmpty(amount) ? -1 : Float.parseFloat(amount);
                } catch (NumberFormatException e) {
                    tipAmount = -1;
                }
                // On rejection the dialog stays open so the amount can be corrected; zero is
                // accepted.
                if (tipAmount < 0) {
                    Utility.showToast(getString(R.string.enter_tip_amount), getActivity());
                    return;
                }
                // The activity is cast before dismiss and called after it. A host that does not
                // implement TipsSelectedListner throws ClassCastException here.
                TipsSelectedListner listener = (TipsSelectedListner) getActivity();
                dismiss();
                listener.onTipSelected(tipAmount);
            }
        });
    }
}
