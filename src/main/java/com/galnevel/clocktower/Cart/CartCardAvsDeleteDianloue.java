/*
 * Dialog that reads the card id, title and message from its arguments. On either button it closes
 * itself and reports the choice and the card id to the host activity, which must implement
 * DeleteListner.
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
 * Asks whether to delete the card "card_id" after an address check failed; shows
 * "delete_title" and "delete_content". Delete and Cancel both report back with the card id.
 */
public class CartCardAvsDeleteDianloue extends DialogFragment {

    public interface DeleteListner {
        void onDelete(boolean isDelete, String cardId);
    }

    /**
     * Read from the arguments when the view is created; null when that argument is missing.
     */
    private String cardId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_card_delete, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to an empty bundle, so the texts and the card id come out
        // null instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        cardId = args.getString("card_id");
        ((TextView) view.findViewById(R.id.tv_delete_title)).setText(args.getString("delete_title"));
        ((TextView) view.findViewById(R.id.tv_delete_content)).setText(args.getString("delete_content"));
        view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        view.findViewById(R.id.btn_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
    }

    /**
     * The activity is cast before dismiss and called after it, so the dialog is already closing
     * when the host reacts. A host that does not implement DeleteListner throws ClassCastException
     * on the tap.
     */
    private void answer(boolean isDelete) {
        DeleteListner listener = (DeleteListner) getActivity();
        dismiss();
        listener.onDelete(isDelete, cardId);
    }
}
