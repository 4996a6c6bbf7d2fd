/*
 * Binds a list of tile labels to a card grid and turns a tap on a tile into navigation to another
 * screen. The constructor's mode chooses which card layout onCreateViewHolder inflates and which
 * icon array onBindViewHolder reads, so the labels in dataSet must line up index for index with
 * that array. Each bind sizes the icon from the screen height, sets the label and icon, and
 * attaches a click listener. That listener switches on the bound position and the mode to pick the
 * target activity. Some mode 2 targets first check the stored user role and show a Snackbar
 * instead of navigating.
 */
package com.lanbefen.apnaonlineseva.adapter.recycleradapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsReportActivity;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.BalanceRequestActivity;
import com.lanbefen.apnaonlineseva.activity.ComplainActivity;
import com.lanbefen.apnaonlineseva.activity.GetContactsActivity;
import com.lanbefen.apnaonlineseva.activity.report.BalanceTransferReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.PurchaseReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.TransactionReportActivity;
import com.lanbefen.apnaonlineseva.activity.report.UtilityBillReportActivity;
import com.lanbefen.apnaonlineseva.activity.service.DTHListActivity;
import com.lanbefen.apnaonlineseva.activity.service.DatacardListActivity;
import com.lanbefen.apnaonlineseva.activity.service.MobileRechargeActivity;
import com.lanbefen.apnaonlineseva.activity.service.UtilityListActivity;
import com.lanbefen.apnaonlineseva.activity.user.AddBalanceActivity;
import com.lanbefen.apnaonlineseva.activity.user.AddUserActivity;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tile grid adapter. The mode picks both the layout and the icon set: 1 uses custum_card with
 * rechargeimg, and 2 uses card_utility with userimg. Click handling depends on both mode and the
 * tile's position.
 */
public class CustomAdapterRecharge extends RecyclerView.Adapter<CustomAdapterRecharge.MyViewHolder> {

    /**
     * Icons for mode == 1, indexed by list position. The order must match the labels in dataSet and
     * the position cases in the click switch (0 mobile, 1 datacard, 2 DTH, 3 IMPS, and 7, 8 and 12
     * utility lists).
     */
    public int[] rechargeimg = {R.mipmap.mobile, R.mipmap.datacard, R.mipmap.dth, R.mipmap.imps, R.mipmap.flight, R.mipmap.hotel, R.mipmap.bus,
            R.mipmap.electricity, R.mipmap.gas, R.mipmap.train, R.mipmap.water, R.mipmap.pan, R.mipmap.insurance, R.mipmap.landphone,
            R.mipmap.broadband};

    /**
     * Icons for mode == 2, indexed by list position. There are twelve entries, so positions 0 to 11
     * have an icon.
     */
    public int[] userimg = {R.mipmap.tocontact, R.mipmap.addbalance, R.mipmap.balancerequest, R.mipmap.checkbalance, R.mipmap.adduser,
            R.mipmap.viewuser, R.mipmap.balancetransferreport, R.mipmap.complain, R.mipmap.utilityreport, R.mipmap.balancetransferreport,
            R.mipmap.purchasereport, R.mipmap.transuctionreport
    };
    /**
     * Host activity, used as the Context for system services and resources, for starting every
     * target screen and for applying the transition animations.
     */
    Activity activity;
    /**
     * Tile labels. The list size sets the item count, and each entry is shown at the same position
     * as its icon.
     */
    private ArrayList<String> dataSet;
    /**
     * Fixed at construction. Only 1 and 2 have a layout, an icon array and click targets.
     */
    int mode;

    private Animator mCurrentAnimator;

    private int mShortAnimationDuration;

    /**
     * Keeps the caller's list reference rather than a copy, so changes to it show up once the
     * caller notifies the adapter.
     */
    public CustomAdapterRecharge(ArrayList<String> data, Activity activity, int mode) {
        this.activity = activity;
        this.dataSet = data;
        this.mode = mode;
    }

    /**
     * Icon height in dp. It is recomputed on every bind from the current display height and shared
     * by all holders.
     */
    private int imgsize;

    /**
     * viewType is ignored, so every holder in one adapter uses the same layout, chosen only by
     * mode.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Any mode other than 1 or 2 leaves view null, and RecyclerView.ViewHolder rejects a null
        // itemView.
        if (mode == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_card, parent, false);

        } else if (mode == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_utility, parent, false);
        }
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    /**
     * On every bind this resizes the icon, fills the label and icon, and replaces the card's click
     * listener, so the listener captures the listPosition of this bind.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        try {
            TextView textProdPrice = holder.textProdPrice;

            ImageView imageView = holder.imageViewIcon;

            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int x = size.x;
            int y = size.y;
            // Scales a 40 dp icon for a 1280-pixel-tall screen in proportion to the height. A
            // 1920-pixel screen gives 40*1920/1280 = 60 dp, a 720-pixel screen gives 22 dp after
            // integer division, and a zero height falls back to 45 dp.
            if (y != 0) {
                imgsize = (40 * y) / 1280;
            } else {
                imgsize = 45;
            }

            // Converts the dp value to pixels with the screen density, so at density 2.0, 60 dp
            // becomes 120 px. The result is written straight into the icon's layout height.
            int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imgsize, activity.getResources().getDisplayMetrics());
            imageView.getLayoutParams().height = heightPx;
            // Needed because editing the LayoutParams object in place does not by itself start a
            // new measure pass.
            imageView.requestLayout();
            // Created on each bind and captured by the listener, which reads the user role from it
            // only at tap time.
            SessionManager sessionManager = new SessionManager(activity);
            // dataSet and the icon array share the index, so the label and the icon at one
            // position must describe the same service.
            textProdPrice.setText(dataSet.get(listPosition));
            if (mode == 1) {
                // An index past the array's end throws here and the catch below logs it, so that
                // bind never reaches the click listener setup.
                imageView.setImageResource(rechargeimg[listPosition]);
            } else if (mode == 2) {
                imageView.setImageResource(userimg[listPosition]);
            } else if (mode == 3) {

            }
            CardView cardView = holder.cardView;

            // The listener reads mode and listPosition as captured at bind time. A position or
            // mode with no matching case or branch does nothing on tap.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The same position means different screens in each mode. For example, 0 opens
                    // MobileRechargeActivity when mode is 1 and GetContactsActivity when mode is 2.
                    switch (listPosition) {
                        case 0:
                            if (mode == 1) {
                                Intent intent = new Intent(activity, MobileRechargeActivity.class);
                                // Sends the extra 'mobfrom' with the value 'normal'. NEW_TASK is
                                // added here and for several other targets, but not for all of
                                // them.
                                intent.putExtra("mobfrom", "normal");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            } else if (mode == 2) {

                                Intent intent = new Intent(activity, GetContactsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            break;
                        case 1:
                            if (mode == 1) {
                                Intent intent = new Intent(activity, DatacardListActivity.class);
                                activity.startActivity(intent);
                                // Called right after startActivity so that push_left_in applies to
                                // this transition. The same resource is passed for both the enter
                                // and the exit animation.
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            } else if (mode == 2) {
                                // The role comes from the session map under 'urole'. Role '5' is
                                // refused with a Snackbar anchored on the tapped card, and any
                                // other value opens the screen. The same check guards positions 4
                                // and 5 in mode 2.
                                String role = sessionManager.getUserDetails().get("urole");
                                if (role.equals("5")) {
                                    Snackbar.make(v, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(activity, AddBalanceActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            }

                            break;
                        case 2:
                            if (mode == 1) {
                                Intent intent = new Intent(activity, DTHListActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            } else if (mode == 2) {
                                Intent intent = new Intent(activity, BalanceRequestActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            break;
                        case 3:
                            if (mode == 1) {
                                SessionManager userSession = new SessionManager(activity);
                                HashMap<String, String> userDetails = userSession.getUserDetails();

                                Intent intent = new Intent(activity, ImpsConsumerAuthActivity.class);
                                // Passes the whole session user map as the 'parcelmap' extra,
                                // which works because HashMap is Serializable. Request code 1
                                // routes the result to the host activity's onActivityResult.
                                intent.putExtra("parcelmap", userDetails);
                                activity.startActivityForResult(intent, 1);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            } else if (mode == 2) {
                                Intent intent = new Intent(activity, UtilityBillReportActivity.class);
                                // 'flag' is sent as the String '1' here and to the other report
                                // screens, while ComplainActivity at position 7 gets the int 2. A
                                // receiver must read each with the getter of the matching type.
                                intent.putExtra("flag", "1");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            } else if (mode == 2) {
                            }
                            break;
                        case 4:
                            if (mode == 2) {
                                String role = sessionManager.getUserDetails().get("urole");
                                if (role.equals("5")) {
                                    Snackbar.make(v, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(activity, AddUserActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                                }
                            }
                            break;
                        case 5:
                            if (mode == 1) {
                            } else if (mode == 2) {
                                String role = sessionManager.getUserDetails().get("urole");
                                if (role.equals("5")) {
                                    Snackbar.make(v, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(activity, ViewUserActivity.class);
                                    intent.putExtra("roleid", "0");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }

                            }
                            break;
                        case 6:
                            if (mode == 1) {
                            } else if (mode == 2) {
                                Intent intent = new Intent(activity, ImpsReportActivity.class);
                                intent.putExtra("flag", "1");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            break;
                        case 7:
                            if (mode == 1) {
                                // UtilityListActivity serves three mode 1 tiles, told apart by the
                                // 'count' extra: position 7 sends '7', position 8 sends '6' and
                                // position 12 sends '5'. These strings must stay paired with those
                                // positions.
                                Intent intent = new Intent(activity, UtilityListActivity.class);
                                intent.putExtra("count", "7");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            } else if (mode == 2) {
                                Intent intent = new Intent(activity, ComplainActivity.class);
                                intent.putExtra("flag", 2);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            }


                            break;
                        case 8:
                            if (mode == 2) {
                                Intent intent = new Intent(activity, RechargeReportActivity.class);
                                intent.putExtra("flag", "1");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            } else if (mode == 1) {
                                Intent intent = new Intent(activity, UtilityListActivity.class);
                                intent.putExtra("count", "6");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            }
                            break;
                        case 9:
                            if (mode == 2) {
                                Intent intent = new Intent(activity, BalanceTransferReportActivity.class);
                                intent.putExtra("flag", "1");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            }
                            break;
                        case 10:
                            if (mode == 2) {
                                Intent intent = new Intent(activity, PurchaseReportActivity.class);
                                intent.putExtra("flag", "1");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            }
                            break;
                        case 11:
                            if (mode == 1) {
                            } else if (mode == 2) {
                                Intent intent = new Intent(activity, TransactionReportActivity.class);
                                intent.putExtra("flag", "1");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            }
                            break;
                        case 12:
                            if (mode == 1) {
                                Intent intent = new Intent(activity, UtilityListActivity.class);
                                intent.putExtra("count", "5");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            }
                            break;
                        // In mode 1, positions 13 and 14 have icons but no case, so they fall here
                        // and do nothing.
                        default:
                            break;
                    }
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while binding reach this catch. Code in the click listener
            // runs later, outside this try.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // The list size sets how many tiles bind, so it must not exceed the length of the mode's
        // icon array: 15 for mode 1 and 12 for mode 2.
        return dataSet.size();
    }


    /**
     * Finds its views by id once for each inflated view. Both card layouts need textProdPrice,
     * imageView and card_view, because binding uses them without a null check.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textProdName, textProdPrice;
        RelativeLayout card;
        ImageView imageViewIcon;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.card);
            this.textProdPrice = itemView.findViewById(R.id.textProdPrice);
            this.imageViewIcon = itemView.findViewById(R.id.imageView);
            this.cardView = itemView.findViewById(R.id.card_view);
        }
    }
}
