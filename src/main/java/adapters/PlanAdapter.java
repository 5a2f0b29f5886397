/*
 * Binds a list of PlanItem to item_plan rows and keeps at most one row selected. Each bind fills
 * the three text views and marks the row selected when its plan's position equals
 * selectedPosition. A tap stores that position, writes the plan's productId into the host
 * ActivityBuyPack, rebinds every row and then calls listener. The context must be that
 * ActivityBuyPack, because the click handler casts it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnera.trustedshieldvpn.R;
import com.pelnera.trustedshieldvpn.activity.ActivityBuyPack;

import java.util.ArrayList;

import model.PlanItem;

/**
 * The plan grid of ActivityBuyPack. Tapping a row records its product id in the screen's
 * selectedSku, shows that row as the chosen one and hands the click on to listener.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {
    public View.OnClickListener listener;
    private final Context context;
    private final ArrayList<PlanItem> plans;
    /**
     * NO_POSITION (-1) means no row is chosen before the first tap, so a fresh grid shows none
     * selected unless a plan's position is -1.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public PlanAdapter(Context context, ArrayList<PlanItem> plans) {
        this.context = context;
        this.plans = plans;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        PlanItem plan = plans.get(position);
        holder.title.setText(plan.getTitle());
        holder.price.setText(plan.getPrice());
        holder.priceDetail.setText(plan.getPriceDetail());
        // Selection compares the plan's stored position, not the adapter position. Each plan's
        // position must therefore equal its row index, or a different row lights up.
        holder.itemView.setSelected(plan.getPosition() == selectedPosition);
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = plan.getPosition();
            ((ActivityBuyPack) context).selectedSku = plan.getProductId();
            // A full rebind is needed so that the previously selected row is redrawn unselected.
            // The listener runs only after selectedSku and the selection are set.
            notifyDataSetChanged();
            listener.onClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class PlanHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView priceDetail;

        PlanHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            price = view.findViewById(R.id.tvPrice);
            priceDetail = view.findViewById(R.id.tvPriceDetail);
        }
    }
}
