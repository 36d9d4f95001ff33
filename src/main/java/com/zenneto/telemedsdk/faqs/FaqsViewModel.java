package com.zenneto.telemedsdk.faqs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenneto.telemedsdk.api.dto.ParamsGetFAQs;
import com.zenneto.telemedsdk.api.dto.ResponseList;
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi;

import kotlin.Unit;

/**
 * Loads FAQ entries and exposes them through an observable holder.
 */
public final class FaqsViewModel extends ViewModel {

    private final MutableLiveData faqs = new MutableLiveData();

    public final MutableLiveData getFaqs() {
        return faqs;
    }

    /**
     * Publishes only when both the response and its value list are non-null, so a failed or empty
     * response leaves earlier values in place.
     */
    private static final Unit publishFaqs(
            FaqsViewModel faqsViewModel, ResponseList responseList) {
        if ((responseList != null ? responseList.getValues() : null) != null) {
            faqsViewModel.faqs.postValue(responseList.getValues());
        }
        return Unit.INSTANCE;
    }

    public final void loadFaqs() {
        var api = new TelemedBusinessApi();
        // Requests FAQs with fixed arguments 0 and 7; the callback may run after the request
        // completes, not during this call.
        api.getFAQs(new ParamsGetFAQs(null, null, 0, 7, null),
                (responseList) -> publishFaqs(FaqsViewModel.this, responseList));
    }
}
