/*
 * Extends the chat library's conversation list with a custom row adapter and two message
 * long-press actions: collect and panorama. Both actions are registered in the library's singleton
 * RongMessageItemLongClickActionManager, which other screens share. Each onResume replaces the
 * pair it registered before, and onDestroy removes it. Collect builds a JSON body of friendId,
 * type and content and sends it with MainHomePresenter.addCollect. Panorama opens
 * PanoramaSampleActivity with the image URL.
 */
package com.td.erp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.td.erp.R;
import com.td.erp.adapter.PersonConversationAdapter;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.activity.PanoramaSampleActivity;

import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonConversationFragment extends ConversationListFragment {
    /**
     * The two actions this fragment registered last, taken out of the shared manager before it
     * registers again and when it is destroyed.
     */
    private MessageItemLongClickAction startCollect, startPanorama;

    @Override
    public ConversationListAdapter onResolveAdapter(Context mContext) {
        // Every row of this list is rendered by PersonConversationAdapter.
        return new PersonConversationAdapter(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Built and registered on each onResume, in place of the pair the last resume registered.
        RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(startCollect);
        RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(startPanorama);
        startCollect = new MessageItemLongClickAction.Builder()
                .title(getResources().getString(R.string.rc_message_collect))
                .actionListener(
                        new MessageItemLongClickAction.MessageItemLongClickListener() {
                            @Override
                            public boolean onMessageItemLongClick(Context context, final UIMessage message) {
                                // Images are collected as type 3 with their media URL, once uploaded;
                                // text messages as type 0 with their body. Other message types are
                                // not collected.
                                if(message.getObjectName().equals("RC:ImgMsg") && ((ImageMessage) message.getContent()).getMediaUrl() != null){
                                    ImageMessage imageMessage = (ImageMessage)message.getContent();
                                    // Example body: {"friendId": sender id, "type": 3, "content":
                                    // media URL}. If put throws, the trace is printed and the
                                    // partly filled object is still sent.
                                    JSONObject object=new JSONObject();
                                    try {
                                        object.put("friendId",message.getSenderUserId());
                                        object.put("type",3);
                                        object.put("content",imageMessage.getMediaUrl().toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // A new presenter is created for each collect with no view
                                    // attached, so nothing here reacts to the outcome.
                                    MainHomePresenter mainHomePresenter=new MainHomePresenter();
                                    mainHomePresenter.addCollect(object);


                                }

                                // This is a separate if, not an else; the object names differ, so
                                // at most one branch runs per message.
                                if(message.getObjectName().equals("RC:TxtMsg")){
                                    TextMessage textMessage = (TextMessage)message.getContent();
                                    String text = textMessage.getContent();
                                    JSONObject object=new JSONObject();
                                    try {
                                        object.put("friendId",message.getSenderUserId());
                                        object.put("type",0);
                                        object.put("content",text);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    MainHomePresenter mainHomePresenter=new MainHomePresenter();
                                    mainHomePresenter.addCollect(object);


                                }
                                // Returns true for every message, including types that neither
                                // branch collects.
                                return true;
                            }
                        })
                .build();
                RongMessageItemLongClickActionManager.getInstance()
                        .addMessageItemLongClickAction(startCollect);


        startPanorama = new MessageItemLongClickAction.Builder()
                .title(getResources().getString(R.string.rc_panorama))
                .actionListener(
                        new MessageItemLongClickAction.MessageItemLongClickListener() {
                            @Override
                            public boolean onMessageItemLongClick(Context context, final UIMessage message) {
                                // The panorama viewer applies only to uploaded image messages;
                                // returning false for others leaves the long press unhandled.
                                if(message.getObjectName().equals("RC:ImgMsg") && ((ImageMessage) message.getContent()).getMediaUrl() != null){
                                    ImageMessage imageMessage = (ImageMessage)message.getContent();

                                    // The context supplied by the library starts the viewer. The
                                    // cast at the next step requires that context to be an
                                    // Activity.
                                    Intent intent = new Intent(context,PanoramaSampleActivity.class);
                                    intent.putExtra("image",imageMessage.getMediaUrl().toString());
                                    context.startActivity(intent);

                                    // Turns off the transition animation of the screen that started
                                    // the viewer.
                                    ((Activity) context).overridePendingTransition(0, 0);
                                    return true;
                                }
                                return false;
                            }
                        })
                .build();
        RongMessageItemLongClickActionManager.getInstance()
                .addMessageItemLongClickAction(startPanorama);



    }

    @Override
    public void onDestroy() {
        // Removing both actions keeps the shared manager from holding listeners of a destroyed
        // fragment, including their captured references to it.
        super.onDestroy();
        RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(startCollect);
        RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(startPanorama);
    }
}
