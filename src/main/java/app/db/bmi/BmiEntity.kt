/*
 * Room entity for table tab_bmi that stores one record: age, height, weight, birth time, bmi, body
 * type, two integer values and a name. equals and hashCode cover every column, including the
 * generated _id, so two rows with identical data but different ids are unequal.
 */
package app.db.bmi

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.text.builder.TextHelper

@Entity(tableName = "tab_bmi")
class BmiEntity {
    /**
     * Because autoGenerate is true, Room treats an _id of 0 as unset and assigns a new id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    val _id: Long = 0
    var age: Int = 0
    var height: Float = 0f
    var weight: Float = 0f
    var born: Long = 0
    var bmi: Float = 0f
    var bodyType: String = ""
    var hotValue: Int = 0
    var runValue: Int = 0
    var name: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BmiEntity) return false

        if (_id != other._id) return false
        if (age != other.age) return false
        // Float.compareTo is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
        // This keeps equals consistent with Float.hashCode below.
        if (height.compareTo(other.height) != 0) return false
        if (weight.compareTo(other.weight) != 0) return false
        if (born != other.born) return false
        if (bmi.compareTo(other.bmi) != 0) return false
        if (bodyType != other.bodyType) return false
        if (hotValue != other.hotValue) return false
        if (runValue != other.runValue) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks, using a multiplier of 31. For example, _id 0
        // and age 30 give 31*0 + 30 = 30, and the next step is 31*30 + height.hashCode().
        var result = _id.hashCode()
        result = 31 * result + age
        result = 31 * result + height.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + born.hashCode()
        result = 31 * result + bmi.hashCode()
        result = 31 * result + bodyType.hashCode()
        result = 31 * result + hotValue
        result = 31 * result + runValue
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return TextHelper.newBuilderWith("BmiEntity(_id=")
            .append(_id)
            .append("").append(age)
            .append(", height=").append(height)
            .append(", weight=").append(weight)
            .append(", born=").append(born)
            .append("").append(bmi)
            .append(", bodyType=").append(bodyType)
            .append(", hotValue=").append(hotValue)
            .append(", runValue=").append(runValue)
            .append(", name=").append(name)
            .append(')')
            .toString()
    }
}
