/*
 * Copies a ContentItemDto's type, title, text and rows into a ContentItem.
 */
package com.belriria.student.model.learning.lesson

import content.ContentItem
import dto.ContentItemDto

fun ContentItemDto.toContentItem(): ContentItem = ContentItem(type, title, text, rows)
