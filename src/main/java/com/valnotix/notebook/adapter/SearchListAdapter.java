/*
 * Shows note search results as RecyclerView rows built from the search_list_item layout, filling
 * title, content, creation time and a day/month split of that time from each NoteInfo. The list is
 * supplied through setmNoteInfoList, and row taps reach the listener set by setOnItemClickListener
 * together with the row's current position and note.
 */
package com.valnotix.notebook.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.notebook.R;
import com.valnotix.notebook.entity.NoteInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.MyHolder> {

    private onItemClickListener mOnItemClickListener;

    public void setmNoteInfoList(List<NoteInfo> mNoteInfoList) {
        this.mNoteInfoList = mNoteInfoList;
        // Refreshes every row because the whole list was replaced.
        notifyDataSetChanged();
    }

    List<NoteInfo> mNoteInfoList = new ArrayList<>();

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final NoteInfo noteInfo = mNoteInfoList.get(position);
        holder.tv_note_create_time.setText(noteInfo.getNote_create_time());
        holder.tv_note_content.setText(noteInfo.getNote_content());
        holder.tv_note_title.setText(noteInfo.getNote_title());

        // This is the same split as the note list: a creation time a-b-c shows b and /c, so at
        // least two hyphens are needed.
        String[] split = noteInfo.getNote_create_time().split("-");
        holder.tv_date.setText(split[1]);
        holder.tv_month.setText("/" + split[2]);

        //点击事件监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time so a shifted row still maps to the right
                    // note, and taps at NO_POSITION are dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(adapterPosition, mNoteInfoList.get(adapterPosition));
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mNoteInfoList.size();
    }

    /**
     * Looks up the five views once per inflated row so that binding does not search the view tree
     * again.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_note_title;
        TextView tv_note_content;
        TextView tv_note_create_time;
        TextView tv_date;
        TextView tv_month;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_note_title = itemView.findViewById(R.id.tv_note_title);
            tv_note_content = itemView.findViewById(R.id.tv_note_content);
            tv_note_create_time = itemView.findViewById(R.id.tv_note_create_time);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_month = itemView.findViewById(R.id.tv_month);
        }
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    //适配器定义回调接口
    public interface onItemClickListener {
        /**
         * Called only for whole-row taps, since this adapter has no more icon.
         */
        void onItemClick(int position, NoteInfo noteInfo);
    }

}
