/*
 * Dialog fragment that turns a SuggestesAddressResponse from its arguments into one text line per
 * address and shows them in a ListView. Tapping a row dismisses the dialog and passes the row's
 * position to the host activity through ShippingAddressSelection. Every address yields a line,
 * even an empty one, so that position is also the address's index in getListAddress.
 */
package com.galnevel.clocktower.Cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galnevel.clocktower.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.clocktower.Pojo.Response.Profile.ListAddress;
import com.galnevel.clocktower.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the suggested addresses ("suggested_addess_list"); picking one tells the activity its
 * position. Cancel closes it without a choice.
 */
public class ShippingAddressChangeDialogue extends DialogFragment {

    /**
     * The host activity must implement this; the click handler casts getActivity() to it, and the
     * cast throws ClassCastException otherwise.
     */
    public interface ShippingAddressSelection {
        void shippingAddressSelection(int position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_list_title)).setText(R.string.suggested_addresses_title);

        List<String> lines = new ArrayList<>();
        // With no arguments, no entry under that key, or a null list, lines stays empty and the
        // dialog shows only its title and the cancel button.
        SuggestesAddressResponse response = getArguments() == null ? null
                : (SuggestesAddressResponse) getArguments().getSerializable("suggested_addess_list");
        if (response != null && response.getListAddress() != null) {
            // An address with all parts empty still adds an empty line, keeping row positions
            // aligned with list indexes.
            for (ListAddress address : response.getListAddress()) {
                lines.add(addressLine(address));
            }
        }
        ListView listView = view.findViewById(R.id.list_dialog_items);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The listener is fetched before dismiss, while the fragment is still attached to
                // its activity.
                ShippingAddressSelection listener = (ShippingAddressSelection) getActivity();
                dismiss();
                listener.shippingAddressSelection(position);
            }
        });

        Button btnCancel = view.findViewById(R.id.btn_list_close);
        btnCancel.setText(R.string.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Joins non-empty parts with ", ". Example: address1 "12 Main St", address2 null, city
     * "Springfield", state "IL", zip null gives "IL " trimmed to "IL", so the result is "12 Main
     * St, Springfield, IL".
     */
    private static String addressLine(ListAddress address) {
        StringBuilder line = new StringBuilder();
        append(line, address.getAddress1());
        append(line, address.getAddress2());
        append(line, address.getCity());
        // trim removes the lone space when one of state or zip is missing; when both are missing
        // the result is "" and append skips it.
        String stateZip = (nonNull(address.getState()) + " " + nonNull(address.getZip())).trim();
        append(line, stateZip);
        return line.toString();
    }

    /**
     * Null or empty parts are skipped, and a separator goes in only when something is already in
     * the line, so there is never a leading or doubled comma.
     */
    private static void append(StringBuilder line, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(part);
        }
    }

    /**
     * Keeps the literal text "null" out of the state and zip join.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
