/*
 * Adapts a BlogEntityResponse to RepositoryResponse, reading blog and associated once at
 * construction and holding them in fields.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.api.unison.entity.blog.Blog
import com.evtetec.api.unison.entity.blog.BlogEntityResponse

class BlogResponseAdapter(
        response: BlogEntityResponse
) : RepositoryResponse<Blog> {
    override val data = response.blog
    override val associated = response.associated
}
