/*
 * Binds each VideoUploadEntity to one row of item_video_upload_layout, showing the item name and
 * choosing widgets by the entity's state string. State "1" shows only the upload button, "2" only
 * the uploaded mark, and "3" the download area with each certificate button shown by its flag. The
 * child click ids registered here are what reach the activity's item child click listener.
 */
package com.fendaria.sport.module.videoUpload;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.videoUpload.VideoUploadEntity;

import java.util.List;

public class VideoUploadAdapter extends BaseQuickAdapter<VideoUploadEntity, BaseViewHolder> {
    public VideoUploadAdapter(List<VideoUploadEntity> data) {
        super(R.layout.item_video_upload_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoUploadEntity item) {
        //上传视频按钮点击事件
        helper.addOnClickListener(R.id.tv_video_upload);
        //下载证书按钮
        helper.addOnClickListener(R.id.tv_video_download);
        //下载家庭证书按钮
        helper.addOnClickListener(R.id.tv_video_download_family);
        helper.setText(R.id.tv_name, item.getMatch_item_name());
        // A state other than "1", "2" or "3" sets no visibility, so such a row keeps whatever its
        // layout or earlier binding left.
        if("1".equals(item.getState())){
            helper.setVisible(R.id.tv_video_upload,true);
            helper.setVisible(R.id.ll_video_download,false);
            helper.setVisible(R.id.iv_uploaded,false);
        }else if("2".equals(item.getState())){
            helper.setVisible(R.id.tv_video_upload,false);
            helper.setVisible(R.id.ll_video_download,false);
            helper.setVisible(R.id.iv_uploaded,true);
        }else if("3".equals(item.getState())){
            helper.setVisible(R.id.tv_video_upload,false);
            helper.setVisible(R.id.ll_video_download,true);
            helper.setVisible(R.id.iv_uploaded,false);
            if(item.getCertificate()){
                helper.setVisible(R.id.tv_video_download,true);
            }else{
                helper.setVisible(R.id.tv_video_download,false);
            }

            if(item.getFamilyCertificate()){
                helper.setVisible(R.id.tv_video_download_family,true);
            }else{
                helper.setVisible(R.id.tv_video_download_family,false);
            }
        }
    }


}
