package app.feed.model

import app.reader.chapter.model.ChapterInfo

/**
 * Representa uma lista de itens com título, subtítulo e estado.
 */
class PagedItems {
    companion object {
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_HAS_ITEMS = 3

        /** Número máximo de itens */
        const val MAX_ITEMS = 8
    }

    /** Título da seção */
    var title: String = ""

    /** Subtítulo, obtido do primeiro item da lista */
    var subtitle: String = ""

    /** Lista de itens */
    var items: List<ChapterInfo>? = null

    /** Estado atual */
    var state: Int = STATE_LOADING

    /**
     * Define os itens limitando a quantidade máxima e atualizando o estado.
     */
    fun setItemsLimited(items: List<ChapterInfo>?) {
        var limited = items
        if ((limited?.size ?: 0) > MAX_ITEMS) {
            limited = limited?.subList(0, MAX_ITEMS)
        }

        this.state = if ((limited == null || limited.isEmpty())) {
            STATE_EMPTY
        } else {
            STATE_HAS_ITEMS
        }
        this.items = limited
        updateSubtitle()
    }

    /**
     * Atualiza o subtítulo com o valor do primeiro item ou string vazia.
     */
    fun updateSubtitle() {
        val first = items?.getOrNull(0)
        this.subtitle = first?.subtitle ?: ""
    }
}
