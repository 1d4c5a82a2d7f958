/*
 * Shows a list of topic strings as rows, one row per string, each inflated from item_label with
 * the string written into its tv_name view. The constructor keeps the given list itself, so each
 * bind reads whatever that list holds at the time. The nested holder looks up the text view once,
 * so binding only has to set the text.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;

import java.util.List;

public class HotTopicAdapter extends RecyclerView.Adapter<HotTopicAdapter.TopicViewHolder> {

    private LayoutInflater inflater;
    private List<String> topics;

    public HotTopicAdapter(Context context, List<String> datas) {
        inflater = LayoutInflater.from(context);
        topics = datas;
    }

    // The listener is not stored.
    public void setTopicListener(TopicClickListener listener) {
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        String topic = topics.get(position);
        holder.nameView.setText(topic);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return topics == null ? 0 : topics.size();
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(inflater.inflate(R.layout.item_label, parent, false));
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface TopicClickListener {
    }
}
