/*
 * Shows a list of NoteInfo records as RecyclerView rows with title, content, creation time, a
 * day/month split of that time and a pinned marker. Callers supply the list through
 * setmNoteInfoList and register callbacks through setOnItemClickListener. onCreateViewHolder
 * inflates a row, MyHolder caches its views, and onBindViewHolder fills them from the note at that
 * position. Row taps and taps on the more icon reach the listener with the row's current adapter
 * position.
 */
package com.valnotix.notebook.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.notebook.R;
import com.valnotix.notebook.entity.NoteInfo;

import java.util.ArrayList;
import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.MyHolder> {

    /**
     * This is optional: both click handlers check it for null, so taps made before
     * setOnItemClickListener is called are ignored.
     */
    private onItemClickListener mOnItemClickListener;

    public void setmNoteInfoList(List<NoteInfo> mNoteInfoList) {
        // Keeps the given list itself rather than a copy, and rebinds every row with
        // notifyDataSetChanged because no finer change information is available.
        this.mNoteInfoList = mNoteInfoList;
        notifyDataSetChanged();
    }

    List<NoteInfo> mNoteInfoList = new ArrayList<>();

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final NoteInfo noteInfo = mNoteInfoList.get(position);
        holder.tv_note_create_time.setText(noteInfo.getNote_create_time());
        holder.tv_note_content.setText(noteInfo.getNote_content());
        holder.tv_note_title.setText(noteInfo.getNote_title());

        // The creation time must hold at least two hyphens. For a value a-b-c, tv_date shows b and
        // tv_month shows /c, and fewer parts would index past the array.
        String[] split = noteInfo.getNote_create_time().split("-");
        holder.tv_date.setText(split[1]);
        holder.tv_month.setText("/" + split[2]);

        // Both branches set the icon and the typeface because holders are recycled, so a row
        // reused from a pinned note would otherwise stay bold with the icon shown.
        if (noteInfo.getNote_is_top() == 1) {//置顶
            holder.iv_not_top.setVisibility(View.VISIBLE);
            Typeface strong = Typeface.create(Typeface.DEFAULT, Typeface.BOLD); // 加粗
            holder.tv_note_title.setTypeface(strong);
            holder.tv_note_content.setTypeface(strong);
        } else {
            holder.iv_not_top.setVisibility(View.GONE);
            Typeface normal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            holder.tv_note_title.setTypeface(normal);
            holder.tv_note_content.setTypeface(normal);
        }


        //点击事件监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not captured at bind, because inserts or
                    // removals can shift the row. NO_POSITION means the row is being removed or is
                    // waiting for layout.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(adapterPosition, mNoteInfoList.get(adapterPosition));
                    }
                }
            }
        });


        //更多点击事件监听
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {//检查位置有效性
                        // Unlike the row click, this passes the note captured when the row was
                        // bound instead of reading the list again.
                        mOnItemClickListener.onMore(adapterPosition, noteInfo);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNoteInfoList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_note_title;
        TextView tv_note_content;
        TextView tv_note_create_time;
        ImageView iv_more;
        ImageView iv_not_top;
        TextView tv_date;
        TextView tv_month;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_note_title = itemView.findViewById(R.id.tv_note_title);
            tv_note_content = itemView.findViewById(R.id.tv_note_content);
            tv_note_create_time = itemView.findViewById(R.id.tv_note_create_time);
            iv_more = itemView.findViewById(R.id.iv_more);
            iv_not_top = itemView.findViewById(R.id.iv_not_top);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_month = itemView.findViewById(R.id.tv_month);
        }
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    //适配器定义回调接口
    public interface onItemClickListener {
        void onItemClick(int position, NoteInfo noteInfo);

        void onMore(int position, NoteInfo noteInfo);
    }

}
