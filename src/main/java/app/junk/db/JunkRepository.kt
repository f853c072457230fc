/*
 * Reads junk entries from the database DAO and decrypts the filePath and rootPath of each entry in
 * place before returning them. Every public query is a DAO call followed by that same
 * post-processing step.
 */
package app.junk.db

import app.ads.config.AesCipher
import app.junk.entity.JunkEntity
import com.data.database.AppDatabase2
import com.x.q.NativeStringDecoder

internal class JunkRepository {


  // Decrypts the stored file and root paths of each entry in place.
  private fun List<JunkEntity>?.postProcessJunkEntries(): List<JunkEntity>? {
    // A null list passes through as null. Entries are changed in place, so the caller gets back
    // the same list object the DAO returned.
    this?.forEach { junk ->
      val rawPath = junk.filePath
      val rawRoot = junk.rootPath

      // Null or empty paths are left exactly as stored. Otherwise the decrypted text has a fixed
      // substring stripped out.
      if (!rawPath.isNullOrEmpty()) {
        junk.filePath = AesCipher.decryptString(rawPath).replace(NativeStringDecoder.decode(byteArrayOf(), 112), "")
      }
      if (!rawRoot.isNullOrEmpty()) {
        junk.rootPath = AesCipher.decryptString(rawRoot).replace(NativeStringDecoder.decode(byteArrayOf(), 220), "")
      }
    }
    return this
  }

  /**
   * The DAO is taken from the database singleton on first query rather than when the repository is
   * constructed.
   */
  private val daoLazy = lazy { AppDatabase2.getInstance().junkDbDao() }
  private val dao get() = daoLazy.value

  fun findPaged(
    year: List<String>,
    offset: Int
  ): List<JunkEntity>? =
    dao.findPaged(year, offset).postProcessJunkEntries()

  fun loadAll(): List<JunkEntity>? =
    dao.loadAll().postProcessJunkEntries()

  fun findByNames(year: List<String>): List<JunkEntity>? =
    dao.findByNames(year).postProcessJunkEntries()


  fun findByKeys(year: List<String>): List<JunkEntity>? =
    dao.findByKeys(year).postProcessJunkEntries()


  fun findRecent(
    year: List<String>,
    offset: Int
  ): List<JunkEntity>? {
    val temp = dao.findRecent(year, offset)
    return temp.postProcessJunkEntries()
  }
}
