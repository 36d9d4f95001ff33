package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Attachment screen; uploadFile takes a java.io.File and reports the result through the callback.
 */
public interface AttachmentUploadView {
    void saveSpending(Spending spending, Function1 callback);
    List getAttachments();
    List getCategories();
    void uploadFile(File file, Function1 callback);
    Spending getSpending();
}
