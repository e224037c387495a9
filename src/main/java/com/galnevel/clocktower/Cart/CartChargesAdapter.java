/*
 * Binds each Charge to a row showing its name and display amount. Only the row whose charge id
 * equals TIP_CHARGE_ID reacts to taps, and only when the adapter was built with isTipEditable; the
 * tap reports the row's position to CartChargesListner.
 */
package com.galnevel.clocktower.Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.clocktower.Pojo.Response.Cart.Charge;
import com.galnevel.clocktower.R;

import java.util.List;

/**
 * Charge lines: charge name and amount. When isTipEditable is true, tapping the driver tip row
 * (charge id 7) tells the listener, which opens the tip entry.
 */
public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.ViewHolder> {

    /**
     * Charge id of the driver tip row, compared with Charge.getChargeId in onBindViewHolder.
     */
    static final int TIP_CHARGE_ID = 7;

    private final List<Charge> charges;
    private final Context context;
    private final CartChargesListner listener;
    private final boolean isTipEditable;

    public CartChargesAdapter(List<Charge> charges, Context context, CartChargesListner listener, boolean isTipEditable) {
        this.charges = charges;
        this.context = context;
        this.listener = listener;
        this.isTipEditable = isTipEditable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_cart_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Charge charge = charges.get(position);
        holder.tvName.setText(charge.getChargeName());
        holder.tvAmount.setText(charge.getChargeAmountDisplay());
        // With isTipEditable false, a charge with id 7 is shown like any other line and cannot be
        // tapped.
        if (isTipEditable && charge.getChargeId() == TIP_CHARGE_ID) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured at bind time, so it stays
                    // correct if rows have moved since binding.
                    listener.onChageSelected(holder.getAdapterPosition());
                }
            });
        } else {
            // Rows are recycled, so a row that last showed the tip must lose its listener. Setting
            // a listener also makes a view clickable, which is why clickability is reset as well.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return charges == null ? 0 : charges.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_charge_name);
            tvAmount = itemView.findViewById(R.id.tv_charge_amount);
        }
    }
}
