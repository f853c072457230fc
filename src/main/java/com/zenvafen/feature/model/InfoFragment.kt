package com.zenvafen.feature.model

// Which of the ad page's two ads leads: the one in the primary or the secondary container.
enum class InfoFragment {
    PRIMARY,
    SECONDARY
}
