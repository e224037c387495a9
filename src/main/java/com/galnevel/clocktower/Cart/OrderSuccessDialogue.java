/*
 * Dialog that fills in the order number and message from its arguments. On OK it closes and
 * notifies the host activity, which must implement OrderSuccessOkListner.
 */
package com.galnevel.clocktower.Cart;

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
 * Shows the placed order's number ("order_id") and message ("success_info"); OK tells the
 * activity.
 */
public class OrderSuccessDialogue extends DialogFragment {

    public interface OrderSuccessOkListner {
        void onOrderSuccessOkClciked(boolean isOkClicked);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_order_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty bundle is used when there are no arguments, so the text lookups return null
        // instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tv_order_id)).setText(getString(R.string.order_number, args.getString("order_id")));
        ((TextView) view.findViewById(R.id.tv_success_info)).setText(args.getString("success_info"));
        view.findViewById(R.id.btn_order_success_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener always receives true. The host is cast before dismiss, and one that
                // does not implement the interface throws ClassCastException.
                OrderSuccessOkListner listener = (OrderSuccessOkListner) getActivity();
                dismiss();
                listener.onOrderSuccessOkClciked(true);
            }
        });
    }
}
