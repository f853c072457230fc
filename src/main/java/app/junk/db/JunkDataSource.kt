/*
 * A thin facade that forwards every junk-entry query unchanged to one JunkRepository, and exposes
 * a single shared instance that is created lazily.
 */
package app.junk.db

import app.junk.entity.JunkEntity

internal class JunkDataSource {

  private val repository = JunkRepository()
  fun findByNames(year: List<String>): List<JunkEntity>? = this.repository.findByNames(year)

  fun loadAll(): List<JunkEntity>? = repository.loadAll()


  fun findPaged(year: List<String>, offset: Int): List<JunkEntity>? = repository.findPaged(year, offset)

  fun findRecent(year: List<String>, offset: Int): List<JunkEntity>? = repository.findRecent(year, offset)

  fun findByKeys(year: List<String>): List<JunkEntity>? =
    repository.findByKeys(year)


  companion object {

    // Kotlin's default lazy is synchronized, so only one instance is ever built, even on first
    // access from several threads.
    private val instanceLazy = lazy { JunkDataSource() }
    val instance: JunkDataSource get() = instanceLazy.value

  }
}
