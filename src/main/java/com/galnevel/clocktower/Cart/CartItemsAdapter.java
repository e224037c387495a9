/*
 * Binds each cart Item to a row showing its product name, its quantity through a string resource,
 * and its price formatted as US dollars.
 */
package com.galnevel.clocktower.Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.clocktower.Pojo.Response.Cart.Item;
import com.galnevel.clocktower.R;

import java.util.List;
import java.util.Locale;

/**
 * Cart lines: product name, quantity and price.
 */
public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.ViewHolder> {

    private final List<Item> items;
    private final Context context;

    public CartItemsAdapter(List<Item> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.tvName.setText(item.getProductName());
        // The quantity is passed as a format argument to R.string.quantity, so the wording comes
        // from the resource.
        holder.tvQuantity.setText(context.getString(R.string.quantity, item.getQuantity()));
        // Locale.US keeps a dot as the decimal separator on any device. A price of 3.5 shows as
        // "$3.50", and a missing price leaves the field blank.
        holder.tvPrice.setText(item.getPrice() == null ? "" : String.format(Locale.US, "$%.2f", item.getPrice()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvQuantity;
        final TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_name);
            tvQuantity = itemView.findViewById(R.id.tv_item_quantity);
            tvPrice = itemView.findViewById(R.id.tv_item_price);
        }
    }
}
