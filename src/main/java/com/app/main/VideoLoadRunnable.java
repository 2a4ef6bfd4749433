/*
 * Runs one of three pieces of work chosen by kind, reading first, second and third as the types
 * that branch needs. Kind 0 starts playback of a processed URL and wires two buttons for further
 * actions. Kind 1 parses a response text into rows of a fragment's shared list and then posts a
 * refresh to the UI thread. Any other kind rebinds a presenter to a model.
 */
package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.databinding.FragmentMovieBinding;
import com.app.music.fragment.GameFragment;
import com.app.music.fragment.GameRefreshCallback;

import java.util.HashMap;

import config.ConfigLoader;
import utils.FileSizeFormatter;
import presenter.ItemPresenter;
import model.ItemModel;
import bind.BindCallback;

public final class VideoLoadRunnable implements Runnable {
    public final int kind ;
    public final Object first,second,third;
    public VideoLoadRunnable(Object first,Object second,Object third,int kind){
        this.kind=kind;this.first=first;this.second=second;this.third=third;
    }
    @Override
    public final void run(){
        switch(kind){
            case 0:
                    ArrayResultCallback callback = ((ArrayResultCallback)first);String[] content = ((String[])second);String url = ((String)third);{
                // Playback is set up only when the first element of content contains a decoded
                // marker. Content must have at least one element, or this line throws.
                if(content [0].contains(ArrayResultCallback.decodeString("6f76646863"))){
                    ShortVideoUrlListCallback listener = callback.holder;
                    // These calls change views, so this branch must run on the main thread.
                    // AutoTransition animates the linear layout as it becomes visible.
                    TransitionManager.beginDelayedTransition(listener.activity.binding.getRoot(), new AutoTransition());
                    listener.activity.binding.linear.setVisibility(View.VISIBLE);
                    Toast.makeText(listener.activity.context, ArrayResultCallback.decodeString("f1266d2c11671f07711c067c"), Toast.LENGTH_SHORT).show();
                    // The playback address is built the same way as the kind 0 download address in
                    // VideoClickListener, so button2 downloads the address being played.
                    listener.activity.binding.videoview.setUrl(ConfigLoader.buildUrl(ArrayResultCallback.decodeString("7175696d") + (url.replace(ArrayResultCallback.decodeString("45"), ""))));
                    listener.activity.binding.videoview.start();
                    listener.activity.binding.button1.setOnClickListener(new ActionClickListener(1, callback, url));
                    listener.activity.binding.button2.setOnClickListener(new VideoClickListener(0, callback, url));
                }
            }
            break;
            case 1:
                    GameRefreshCallback listener = ((GameRefreshCallback)first);String response = ((String)third);FragmentMovieBinding binding = ((FragmentMovieBinding)second);{
                GameFragment gameFragment = listener.fragment;
                try {
                    // The list is cleared first. If parsing throws, it keeps only the rows added
                    // so far, and those are shown.
                    GameFragment.getListMap(gameFragment).clear();
                    // Extract is applied twice to narrow the response. The narrowed text is then
                    // split on the same decoded string that is passed as the inner start marker,
                    // and each piece is treated as one entry that becomes one map with three keys.
                    for (final String str : FileSizeFormatter.extract(FileSizeFormatter.extract(response, GameRefreshCallback.decodeString("c1086e011d72083967390960") , GameRefreshCallback.decodeString("c33b54083b5f0e2f73")) , GameRefreshCallback.decodeString("1b3f6a783124686a75672978266b6426276e2e7974246b6426326c397c737b") , GameRefreshCallback.decodeString("c33b55093b5f0e2f73")).split(GameRefreshCallback.decodeString("1b3f6a783124686a75672978266b6426276e2e7974246b6426326c397c737b"))) {
                        HashMap<String,Object> map = new HashMap<>();
                        map.put( GameRefreshCallback.decodeString("4e636d"), FileSizeFormatter.extract(str , GameRefreshCallback.decodeString("1b32636d2024686a756729782c636d202e636d2d38746f7d716621653466763978") , GameRefreshCallback.decodeString("05")));
                        // The second value comes from a nested extract and then has one decoded
                        // substring replaced by another. The third value below reads the same
                        // outer extract with different markers.
                        map.put( GameRefreshCallback.decodeString("526079"), FileSizeFormatter.extract(FileSizeFormatter.extract(str, GameRefreshCallback.decodeString("1b333b7324686a75672978266574712e296576637a61662b7b") , GameRefreshCallback.decodeString("1b74203b6d")) , GameRefreshCallback.decodeString("4f7d70643c78") , GameRefreshCallback.decodeString("057b")).replace(GameRefreshCallback.decodeString("01206b7a2c"), GameRefreshCallback.decodeString("01")));
                        map.put( GameRefreshCallback.decodeString("49686b6f"), FileSizeFormatter.extract( FileSizeFormatter.extract(str , GameRefreshCallback.decodeString("1b333b7324686a75672978266574712e296576637a61662b7b") , GameRefreshCallback.decodeString("1b74203b6d")) , GameRefreshCallback.decodeString("057b") , GameRefreshCallback.decodeString("1b742938")));
                        GameFragment.getListMap(gameFragment).add(map);
                    }
                    // The list is filled on whichever thread runs this runnable, and only the
                    // refresh through DispatchRunnable2 kind 1 is posted to the UI thread.
                    gameFragment.context.runOnUiThread(new DispatchRunnable2(1, listener, binding));
                }
                catch (Exception e){
                    e.printStackTrace();
                    gameFragment.context.runOnUiThread(new DispatchRunnable2(1, listener, binding));
                }
            }
            break;
            default:
                    ItemPresenter.Binder binder = ((ItemPresenter.Binder)first);ItemModel model = ((ItemModel)second);BindCallback bindCallback = ((BindCallback)third);{
                // The presenter is reset before bind, so the model is bound onto a cleared
                // presenter rather than on top of earlier state.
                binder.presenter.reset();
                binder.presenter.bind(model , bindCallback);
            }
        }
    }
    /**
     * Fixes kind to 1 and stores url as third and binding as second, matching the casts in case 1,
     * where third is read as the response text.
     */
    public VideoLoadRunnable( GameRefreshCallback listener,  String url,  FragmentMovieBinding binding){
        this.kind=1;this.first=listener;this.second=binding;this.third=url;
    }
}
