/*
 * Shows each Discount as a row with its name and the display amount already formatted by Discount;
 * the rows have no click handling.
 */
package com.galnevel.clocktower.Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.clocktower.Pojo.Response.Cart.Discount;
import com.galnevel.clocktower.R;

import java.util.List;

/**
 * Savings lines: discount name and amount.
 */
public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; changes to the list appear once the owner notifies the
     * adapter.
     */
    private final List<Discount> discounts;
    private final Context context;

    public CartDiscountAdapter(List<Discount> discounts, Context context) {
        this.discounts = discounts;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_cart_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Discount discount = discounts.get(position);
        holder.tvName.setText(discount.getDiscountName());
        holder.tvAmount.setText(discount.getDiscountAmountDisplay());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return discounts == null ? 0 : discounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_discount_name);
            tvAmount = itemView.findViewById(R.id.tv_discount_amount);
        }
    }
}
