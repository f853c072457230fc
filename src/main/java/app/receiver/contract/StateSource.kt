/*
 * Contract exposing BmiEntity state both directly and as observable LiveData.
 */
package app.receiver.contract

import androidx.lifecycle.LiveData
import app.db.bmi.BmiEntity

interface StateSource {
    fun getState(): BmiEntity
    val stateLiveData: LiveData<BmiEntity>

}
