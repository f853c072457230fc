/*
 * Captures the generic List<TokenPosition> type, which erasure would otherwise lose, for JSON
 * reflection.
 */
package app.logging.flow

import app.json.reflect.TypeReference
import app.main.dispatch.codec.TokenPosition

class ListTypeReference : TypeReference<List<TokenPosition>>()
