/*
 * Feeds a marquee RecyclerView with a title list that repeats without end. The item count is
 * reported as Integer.MAX_VALUE, and each position is wrapped back onto the list.
 */
package net.vellarex.club.appchamber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.vellarex.club.appchamber.R;

public class InviteMarqueeAdapter extends RecyclerView.Adapter<InviteMarqueeAdapter.ViewHolder> {
    private List<String> list;
    private Context context;

    public InviteMarqueeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chamber_widget_marquee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Wraps the position onto the list: with 3 titles, position 7 shows index 1. The modulo
        // never sees a size of zero, because an empty or null list reports no items and nothing is
        // bound.
        int index = position % list.size();
        holder.title.setText(list.get(index));
    }

    /**
     * Replaces the list reference and redraws all rows. Returning this lets the call be chained.
     */
    public InviteMarqueeAdapter setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        // endless scrolling only when there is something to repeat
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
