/*
 * Keeps the selection in two places that select keeps in step. selectedPosition drives the radio
 * buttons and getSelectedCardData, and the default flag is set on each PaymentProfile in the
 * caller's own list. The constructor starts from the first profile flagged as default. Each tap
 * re-flags every profile, rebinds all rows and tells the listener the new position.
 */
package com.galnevel.clocktower.Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.PaymentProfile;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.Utility;

import java.util.List;

/**
 * Saved Authorize.net cards, one selectable. The selected card is the one flagged as default;
 * tapping a card moves the flag to it.
 */
public class SelectPaymentAdapter extends RecyclerView.Adapter<SelectPaymentAdapter.ViewHolder> {

    public interface ListAdapterListener {
        void onCardClickListener(int position);
    }

    private final Context context;
    private final List<PaymentProfile> paymentProfiles;
    private final ListAdapterListener listener;
    /**
     * -1 means no card is selected, which getSelectedCardData reports as null.
     */
    private int selectedPosition = -1;

    public SelectPaymentAdapter(Context context, List<PaymentProfile> paymentProfiles, ListAdapterListener listener) {
        this.context = context;
        this.paymentProfiles = paymentProfiles;
        this.listener = listener;
        // Only the first flagged profile is taken; with none flagged, the selection stays -1. The
        // list must not be null, since its size is read here.
        for (int i = 0; i < paymentProfiles.size(); i++) {
            if (paymentProfiles.get(i).getDefaultPaymentProfile()) {
                selectedPosition = i;
                break;
            }
        }
    }

    /**
     * The selected card, or null when none is selected; then, if showToast is true, the user is
     * asked to select a card.
     */
    public PaymentProfile getSelectedCardData(boolean showToast) {
        // Also guards against a position left beyond the end after the list shrank. With two cards
        // and selectedPosition 2, for example, it returns null.
        if (selectedPosition < 0 || selectedPosition >= paymentProfiles.size()) {
            if (showToast) {
                Utility.showToast(context.getString(R.string.selectacard), context);
            }
            return null;
        }
        return paymentProfiles.get(selectedPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_payment_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PaymentProfile profile = paymentProfiles.get(position);
        String cardNumber = "";
        // A profile without payment or credit card data shows an empty card number instead of
        // failing.
        if (profile.getPayment() != null && profile.getPayment().getCreditCard() != null) {
            cardNumber = profile.getPayment().getCreditCard().getCardNumber();
        }
        holder.tvCardNumber.setText(cardNumber);
        holder.rbSelect.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it matches the row's current place.
                select(holder.getAdapterPosition());
            }
        });
    }

    private void select(int position) {
        // NO_POSITION comes back when the row is no longer bound to an item; the tap is then
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedPosition = position;
        // Three cards with index 0 as default and a tap on index 2, for example, leave the flags
        // as false, false, true and selectedPosition at 2.
        for (int i = 0; i < paymentProfiles.size(); i++) {
            paymentProfiles.get(i).setDefaultPaymentProfile(i == position);
        }
        // Every row is rebound, so the previously checked radio button is cleared as well.
        notifyDataSetChanged();
        listener.onCardClickListener(position);
    }

    @Override
    public int getItemCount() {
        return paymentProfiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton rbSelect;
        final TextView tvCardNumber;

        ViewHolder(View itemView) {
            super(itemView);
            rbSelect = itemView.findViewById(R.id.rb_card_select);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
        }
    }
}
