package com.melvotor.nurseryrhymes.model

/**
 * classified_data.json: one entry per category, or null when absent.
 */
data class ClassifiedPageModel(
        val list: List<ClassifiedModel>?
)
