/*
 * Classifies a template by case-sensitive substring checks on its mutable type string.
 */
package com.zenneto.zenneto.api.model

class TemplateBody constructor(var TemplateType: String, val Sections: List<TemplateSections>) {

    fun esOnDemand(): Boolean {
        return TemplateType.contains("OnDemand")
    }

    fun esTech(): Boolean {
        return TemplateType.contains("Tech")
    }

    /**
     * True only when the type contains neither "Forward" nor "NoCoverage"; for example,
     * "TechForward" gives false.
     */
    fun tieneCobertura(): Boolean {
        return !vaAtenerCobertura() &&
                !TemplateType.contains("NoCoverage")
    }

    fun vaAtenerCobertura(): Boolean {
        return TemplateType.contains("Forward")
    }
}
