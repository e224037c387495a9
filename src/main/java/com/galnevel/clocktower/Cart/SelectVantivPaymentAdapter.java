/*
 * Backs a RecyclerView of saved Vantiv cards, each row with a radio button and the truncated card
 * number. The constructor picks the starting selection from the cards' default flags. A row tap
 * goes through select, which rewrites the default flag on every card object in the list the caller
 * passed in, rebinds all rows and then reports the position to the listener. Because the list is
 * shared rather than copied, the caller sees the new flags directly.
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

import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivCardList;
import com.galnevel.clocktower.R;

import java.util.List;

/**
 * Saved Vantiv cards, one selectable. The selected card is the one flagged as default; tapping a
 * card moves the flag to it.
 */
public class SelectVantivPaymentAdapter extends RecyclerView.Adapter<SelectVantivPaymentAdapter.ViewHolder> {

    public interface ListAdapterListener {
        void onCardClickListener(int position);
    }

    private final Context context;
    private final List<VantivCardList> cards;
    private final ListAdapterListener listener;
    /**
     * -1 means no card is selected; it stays -1 until the first tap when no card in the list is
     * flagged default.
     */
    private int selectedPosition = -1;

    public SelectVantivPaymentAdapter(Context context, List<VantivCardList> cards, ListAdapterListener listener) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
        // Only the first flagged card is selected. For flags [false, true, true] position 1 is
        // checked, and card 2 keeps its flag but shows unchecked until a tap clears it.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isDefaultCard()) {
                selectedPosition = i;
                break;
            }
        }
    }

    /**
     * The selected card; when none is selected, the first card, which is not flagged as default;
     * null only when there are no cards.
     */
    public VantivCardList getSelectedCardData() {
        if (cards.isEmpty()) {
            return null;
        }
        // Also catches a position left past the end when the caller's list has shrunk since the
        // last tap.
        if (selectedPosition < 0 || selectedPosition >= cards.size()) {
            return cards.get(0);
        }
        return cards.get(selectedPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_payment_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        VantivCardList card = cards.get(position);
        holder.tvCardNumber.setText(card.getTruncatedCardNumber());
        holder.rbSelect.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so a
                // holder that was moved or rebound still reports its current row.
                select(holder.getAdapterPosition());
            }
        });
    }

    private void select(int position) {
        // NO_POSITION arrives when the row is being removed or a layout is pending; the tap is
        // ignored and nothing changes.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedPosition = position;
        // Afterwards exactly one card object in the caller's list is flagged default, which keeps
        // the flags consistent with selectedPosition.
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setDefaultCard(i == position);
        }
        // A full rebind is needed so the previously checked row's radio button also unchecks.
        notifyDataSetChanged();
        // Called last, once state and flags are updated, so a listener calling getSelectedCardData
        // gets the new card.
        listener.onCardClickListener(position);
    }

    @Override
    public int getItemCount() {
        return cards.size();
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
