/*
 * Dialog that turns the items in its "cart_difference" argument into one text line each and shows
 * them in a plain ListView. Its single OK button only dismisses it.
 */
package com.galnevel.clocktower.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galnevel.clocktower.Pojo.Response.Cart.Item;
import com.galnevel.clocktower.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cart items whose stock changed ("cart_difference"): out of stock, or fewer available
 * than ordered. OK closes it.
 */
public class CartItemsQuantityDifferDialogue extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_list_title)).setText(R.string.stock_changed_title);

        List<String> lines = new ArrayList<>();
        // With no arguments, no model or no item list, the dialog still opens, showing an empty
        // list.
        CartItemsDifferentsModel model = getArguments() == null ? null
                : (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");
        if (model != null && model.getCartItems() != null) {
            for (Item item : model.getCartItems()) {
                // A quantity of 0 marks an item as out of stock; any other quantity is the amount
                // still available. For example, quantity 2 with 5 ordered passes the product name,
                // 2 and 5 to R.string.only_available.
                if (item.getQuantity() == 0) {
                    lines.add(getString(R.string.out_of_stock, item.getProductName()));
                } else {
                    lines.add(getString(R.string.only_available, item.getProductName(), item.getQuantity(), item.getQuantityOrdered()));
                }
            }
        }
        ListView listView = view.findViewById(R.id.list_dialog_items);
        // Uses the platform's one-line row layout; the lines are fixed once the view is created.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines));

        Button btnOk = view.findViewById(R.id.btn_list_close);
        btnOk.setText(R.string.ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
