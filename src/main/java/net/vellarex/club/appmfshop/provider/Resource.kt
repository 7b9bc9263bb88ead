/*
 * Empty resource implementation that adds no members of its own.
 */
package net.vellarex.club.appmfshop.provider

import net.vellarex.club.commonmfshop.provider.IResource

class Resource : IResource
