/*
 * Shows product gallery images in a RecyclerView and opens ViewImageActivity on tap. Each bind
 * gives the row a RowImageViewModel built from the image path and the shared Glide RequestManager.
 * It also sets a click listener that passes the tapped position and every image path to the
 * activity.
 */
package com.sellatro.globalretailer.productdetail.adapter

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.toArrayList
import com.sellatro.globalretailer.databinding.RowProductDetailImageBinding
import com.sellatro.globalretailer.productdetail.models.GalleryImage
import com.sellatro.globalretailer.productdetail.viewmodel.RowImageViewModel
import com.sellatro.globalretailer.zoomimage.ViewImageActivity

/**
 * galleryImages is a public var, so replacing or changing it needs a notify call before the list
 * redraws.
 */
class PDlImageAdapter(val context: Context, var galleryImages: ArrayList<GalleryImage>,private val glide:RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val inflater:LayoutInflater
    init {
        inflater=LayoutInflater.from(context) as LayoutInflater
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
       bindHolder(holder as ViewHolder?, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
       return createHolder(parent, viewType)
    }

  fun bindHolder(h: ViewHolder?, pos: Int) {
       h?.bind(RowImageViewModel(galleryImages[pos].imagePath,glide))
      // A new listener is set on every bind and replaces the one from the row's earlier position,
      // so a recycled row opens the image it now shows.
      h?.itemView?.setOnClickListener(object :View.OnClickListener{
          override fun onClick(v: View?) {
              var intent = Intent(context, ViewImageActivity::class.java)
              // pos is the value at bind time, while the paths list is rebuilt from galleryImages
              // on each tap. For example, tapping the third of five images sends position 2 and
              // all five paths.
              intent.putExtra("position",pos)

              intent.putStringArrayListExtra("images", galleryImages.map{it->it.imagePath}.toArrayList())
              context.startActivity(intent)
          }
      })

    }

    fun createHolder(p: ViewGroup?, vt: Int): ViewHolder {
        val binding: RowProductDetailImageBinding
                = DataBindingUtil.inflate(inflater, R.layout.row_product_detail_image, p, false)
        val vm=ViewHolder(binding)
        return vm
    }

    override fun getItemCount(): Int {
       return galleryImages.size
    }

    class ViewHolder(private val binding: RowProductDetailImageBinding) : RecyclerView.ViewHolder(binding!!.root) {
        fun bind(model: RowImageViewModel) {
            binding.viewModel = model
        }
    }
}
