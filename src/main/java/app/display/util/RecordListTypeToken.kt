package app.display.util

import app.drawable.items.RecordEntry
import app.json.reflect.TypeReference

// 保留 List<RecordEntry> 的泛型类型信息，用于反序列化
class RecordListTypeToken : TypeReference<List<RecordEntry>>()
