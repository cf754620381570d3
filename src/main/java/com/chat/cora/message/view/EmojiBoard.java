/*
 * Builds a standalone emoji picker view: it inflates the board layout without attaching it, fills
 * its RecyclerView with one string per code point from U+1F600 to U+1F64F, and lays them out five
 * to a row. The EmojiAdapter receives the caller's onClick listener, and the caller must add the
 * view from getView to a parent itself.
 */
package com.chat.cora.message.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.message.adapter.EmojiAdapter;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiBoard {

    private View board;

    public EmojiBoard(Context context, ViewGroup parent, EmojiAdapter.onClick listener) {
        board = LayoutInflater.from(context).inflate(R.layout.emoji_board, parent, false);

        RecyclerView recyclerView = board.findViewById(R.id.rv_emoji);

        List<String> emojis = new ArrayList<>();

        // The range is inclusive, so it yields 80 entries. Each code point is above U+FFFF, so
        // toChars returns a surrogate pair and each string has length 2.
        for (int i = 0x1F600; i <= 0x1F64F; i++) {
            char[] chars = Character.toChars(i);
            emojis.add(new String(chars));
        }


        recyclerView.setAdapter(new EmojiAdapter(context, emojis, listener));

        recyclerView.setLayoutManager(new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false));


        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // These offsets apply to every cell: 10dp above and 20dp to the right, converted
                // to pixels for the screen density.
                outRect.top = ScreenUtils.dip2px(context, 10);
                outRect.right = ScreenUtils.dip2px(context, 20);
            }
        });

    }

    public View getView() {
        return board;
    }
}
