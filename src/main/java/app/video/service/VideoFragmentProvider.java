/*
 * Factory, registered as an IProvider, that creates a VideoFragmentService from a Context and a
 * LabeledEntry.
 */
package app.video.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.model.entry.LabeledEntry;

public interface VideoFragmentProvider extends IProvider {
    VideoFragmentService createService(Context context, LabeledEntry video);
}
