/*
 * Shows one RecyclerView row per FlowItem: the icon, the label and the byte count for the flowType
 * index fixed at construction, formatted by ByteFormatter. The list is kept by reference, not
 * copied, so after changing it the caller must use the adapter's notify methods. A row click hands
 * that row's FlowItem to the listener.
 */
package com.melrilin.punch.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.liuliang.hu.ab.ss.R;

import java.util.List;

/**
 * One row per app: icon, name and its bytes of the given flowType; a row click goes to the
 * listener.
 */
public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.Holder> {
    public final Context context;
    public final List<FlowItem> items;
    /**
     * Index into FlowItem's byte array, 0 Wi-Fi or 1 mobile; any other value makes binding throw.
     */
    public final int type;
    public final FlowItemListener listener;

    public FlowAdapter(Context context, List<FlowItem> items, int type, FlowItemListener listener) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_flow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FlowItem item = items.get(position);
        holder.icon.setImageDrawable(item.icon);
        holder.name.setText(item.name);
        holder.bytes.setText(ByteFormatter.format(item.getBytes(type)));
        // Set on every bind because a recycled holder would otherwise still click through to the
        // item it showed before.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView bytes;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            name = view.findViewById(R.id.item_name);
            bytes = view.findViewById(R.id.item_bytes);
        }
    }
}
