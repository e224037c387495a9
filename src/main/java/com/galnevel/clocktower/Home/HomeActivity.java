/*
 * Start screen that registers with the shared StoreHomeObserver and then requests the store's home
 * data. When the response arrives, update saves it with RealmUitlity, shows the store name and
 * enables the cart button. The activity unregisters on destroy, so the long-lived singleton stops
 * holding it.
 */
package com.galnevel.clocktower.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Cart.ActivityCartDetail;
import com.galnevel.clocktower.Observers.StoreHomeObserver;
import com.galnevel.clocktower.Pojo.Response.Home.StoreHomeResponse;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.Utility;
import com.galnevel.clocktower.realmDb.RealmUitlity;

import java.util.Observable;
import java.util.Observer;

/**
 * Launcher: loads the store's home response, saves it, and opens the cart from its cart button.
 */
public class HomeActivity extends AppCompatActivity implements Observer {

    private TextView tvStoreName;
    private Button btnCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tvStoreName = findViewById(R.id.tv_home_store_name);
        btnCart = findViewById(R.id.btn_cart);
        // The cart reads the saved store settings, so it opens only once they are loaded
        btnCart.setEnabled(false);
        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An (empty) extras bundle, since the cart reads its launching Intent's extras
                Utility.gotoActivity(HomeActivity.this, ActivityCartDetail.class, false, new Bundle());
            }
        });

        // Registered before the request is made, because notifyObservers only reaches observers
        // present when it runs and a fast reply would otherwise be lost.
        StoreHomeObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(this).makeStoreHomeRequest(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Updates from other Observables are ignored. The cast assumes that StoreHomeObserver
        // always sends a StoreHomeResponse.
        if (o instanceof StoreHomeObserver) {
            StoreHomeResponse response = (StoreHomeResponse) arg;
            // Saved before the button is enabled, so the store data is in place before the cart
            // can be opened.
            RealmUitlity.saveStoreHomeResponse(response);
            tvStoreName.setText(response.getStoreName());
            btnCart.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, the singleton would keep a reference to the finished activity and still
        // call update on it.
        StoreHomeObserver.getSharedInstance().deleteObserver(this);
        super.onDestroy();
    }
}
