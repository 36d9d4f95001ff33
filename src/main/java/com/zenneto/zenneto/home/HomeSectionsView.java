package com.zenneto.zenneto.home;

import com.zenneto.zenneto.api.model.TemplateSectionItems;

import kotlin.jvm.functions.Function1;

/**
 * Contract the home screen implements so its sections, loading spinner, retry and empty or offline
 * states can be driven from outside the view.
 */
public interface HomeSectionsView {

    void showEmptyState();
    void hideEmptyState();
    void showErrorDialog();
    void showSection(TemplateSectionItems section);
    void showLoading();
    void hideLoading();
    void scrollToSection(int position);
    void refreshSections();
    void clearSections();
    void showRetry();
    void hideRetry();
    /**
     * The callback is a raw Kotlin Function1, so its argument type is unchecked here and must
     * match what the caller expects.
     */
    void loadSection(String type, Function1 callback);
    void showToast(String message);
    void showOffline();
    void hideSections();

    TemplateSectionItems getSectionItems();

    /**
     * Takes two flags: whether the refresh indicator shows, and a separate color flag.
     */
    void setRefreshing(boolean refreshing, boolean color);
}
